package com.tortebex.dcf.rules.dao;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.json.CatEventRuleDetails;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;

import java.util.List;

public interface CatEventMappingDao {
	/**
	 * Method getCatEvents()
	 * 
	 * @return List<RuleDetailsJSON>
	 * @throws DCFException
	 */
	public List<RuleDetailsJSON> getCatEvents() throws DCFException;

	/**
	 * Method getCatEventById(Long catRuleEventId)
	 * 
	 * @param catRuleEventId
	 * @return RuleDetailsJSON
	 * @throws DCFException
	 */
	public RuleDetailsJSON getCatEventById(Long catRuleEventId) throws DCFException;

	/**
	 * Method getCatEventsByCatId(Long categoryId)
	 * 
	 * @param categoryId
	 * @return List<RuleDetailsJSON>
	 * @throws DCFException
	 */
	public List<RuleDetailsJSON> getCatEventsByCatId(Long categoryId) throws DCFException;

	/**
	 * Method getEventRulesByCatType(String categoryType)
	 * 
	 * @param categoryType
	 * @return List<CatEventRuleDetails>
	 * @throws DCFException
	 */
	public List<CatEventRuleDetails> getEventRulesByCatType(String categoryType) throws DCFException;

}
