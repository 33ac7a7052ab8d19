package com.tortebex.dcf.rules.service;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This is the interface for Rule component
 *
 */
public interface CatRuleMappingService
{

	/**
	 * Saves or updates the rule entities described by ruleDetails. userId is passed through to the
	 * DAO together with them.
	 */
	public RuleDetailsJSON saveOrUpdateRuleEntitities(
			RuleDetailsJSON ruleDetails, String userId) throws DCFException;

	public List<RuleDetailsJSON> getRuleDetails() throws DCFException;
	
	public RuleDetailsJSON getRuleById(Long ruleId) throws DCFException;
	
	public RuleDetailsJSON getCategoryById(Long catId) throws DCFException;
	
	public List<RuleDetailsJSON> getRuleByIdList(ArrayList<Long> prdRuleIdList) throws DCFException;
	/**
	 * Takes rule sources and returns them in execution order. The implementation rethrows a failed
	 * lookup.
	 */
	public String[] getRuleResourceInExecOrder(String[] ruleSrc) throws DCFException;
	
	public List<RuleDetailsJSON> getRuleListByIdList(List<Long> ruleId) throws DCFException;
}
