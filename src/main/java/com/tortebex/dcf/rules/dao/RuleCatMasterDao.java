package com.tortebex.dcf.rules.dao;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.entity.RuleMaster;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;

import java.util.List;

public interface RuleCatMasterDao {
	/**
	 * Method getRuleCategories()
	 * @return List<RuleDetailsJSON>
	 * @throws DCFException
	 */
	public List<RuleDetailsJSON> getRuleCategories() throws DCFException;
	
	/**
	 * method getCatEventById(Long catRuleEventId)
	 * @param catRuleEventId
	 * @return List<? extends Object>
	 * @throws DCFException
	 */
	public List<? extends Object> getCatEventById(Long catRuleEventId) throws DCFException;
	
	/**
	 * Method getCategoryById(Long categoryId)
	 * @param categoryId
	 * @return List<? extends Object>
	 * @throws DCFException
	 */
	public List<? extends Object> getCategoryById(Long categoryId) throws DCFException;
	
	/**
	 * Method getRuleById(Long masterRuleid)
	 * @param masterRuleid
	 * @return RuleMaster
	 * @throws DCFException
	 */
	public RuleMaster getRuleById(Long masterRuleid) throws DCFException;
	
}
