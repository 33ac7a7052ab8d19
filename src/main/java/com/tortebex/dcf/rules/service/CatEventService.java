package com.tortebex.dcf.rules.service;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.json.CatEventRuleDetails;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;

import java.util.List;

/**
 * 
 * CatEventService, this is the interface for category event
 *
 */
public interface CatEventService {

	/**
	 * The implementation rethrows a failed lookup; an empty list means no active event is mapped.
	 */
	public List<RuleDetailsJSON> getCatEvents() throws DCFException;

	public RuleDetailsJSON getCatEventById(Long eventId) throws DCFException;

	public List<RuleDetailsJSON> getCatEventsByCatId(Long categoryId) throws DCFException;
	
	/**
	 * Returns event rules for the given category type.
	 */
	public List<CatEventRuleDetails> getEventRulesByCatType(String categoryType)throws DCFException;
}
