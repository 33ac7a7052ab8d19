package com.tortebex.dcf.rules.dao;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;

import java.util.ArrayList;
import java.util.List;

public interface CatRuleMappingDao {
	/**
	 * Method getRuleDetails()
	 * 
	 * @return List<RuleDetailsJSON>
	 * @throws DCFException
	 */
	public List<RuleDetailsJSON> getRuleDetails() throws DCFException;

	/**
	 * Method saveOrUpdateRuleEntitities(RuleDetailsJSON ruleDetails, String
	 * userId)
	 * 
	 * @param ruleDetails
	 * @param userId
	 * @return RuleDetailsJSON
	 * @throws DCFException
	 */
	public RuleDetailsJSON saveOrUpdateRuleEntitities(RuleDetailsJSON ruleDetails, String userId) throws DCFException;

	/**
	 * Method getRuleById(Long masterRuleid)
	 * 
	 * @param masterRuleid
	 * @return RuleDetailsJSON
	 * @throws DCFException
	 */
	public RuleDetailsJSON getRuleById(Long masterRuleid) throws DCFException;

	/**
	 * Method getCategoryById(Long categoryId)
	 * 
	 * @param categoryId
	 * @return RuleDetailsJSON
	 * @throws DCFException
	 */
	public RuleDetailsJSON getCategoryById(Long categoryId) throws DCFException;

	/**
	 * Method getRuleByIdList(ArrayList<Long> prdRuleId)
	 * 
	 * @param prdRuleId
	 * @return List<RuleDetailsJSON>
	 * @throws DCFException
	 */
	public List<RuleDetailsJSON> getRuleByIdList(ArrayList<Long> prdRuleId) throws DCFException;

	/**
	 * Method getRuleResourceInExecOrder(String[] sourceKey)
	 * 
	 * @param sourceKey
	 * @return String[]
	 * @throws DCFException
	 */
	public String[] getRuleResourceInExecOrder(String[] sourceKey) throws DCFException;

	/**
	 * Method getRuleListByIdList(List<Long> ruleIdList)
	 * 
	 * @param ruleIdList
	 * @return List<RuleDetailsJSON>
	 * @throws DCFException
	 */
	public List<RuleDetailsJSON> getRuleListByIdList(List<Long> ruleIdList) throws DCFException;
}
