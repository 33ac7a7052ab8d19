/*
 * Spring bean catEventServ answers category-event lookups by passing each argument straight to an
 * injected CatEventMappingDao and returning its result unchanged. Every method prints a failure's
 * stack trace before rethrowing it. No method holds state beyond the shared DAO.
 */
package com.tortebex.dcf.rules.service.impl;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.dao.CatEventMappingDao;
import com.tortebex.dcf.rules.json.CatEventRuleDetails;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;
import com.tortebex.dcf.rules.service.CatEventService;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 *  CatEventServiceImpl
 *
 */
@Service("catEventServ")
public class CatEventServiceImpl implements CatEventService {

	/**
	 * Field injection: Spring sets the DAO after construction, and every method here reads it.
	 */
	@Autowired	
	CatEventMappingDao catRuleEventDao;
	static final Logger logger = LogManager.getLogger(CatEventServiceImpl.class.getName());
	/**
	 * A DAO failure is printed and rethrown to the caller.
	 */
	@Override
	public List<RuleDetailsJSON> getCatEvents() throws DCFException {
		
		List<RuleDetailsJSON> eventList = new ArrayList<RuleDetailsJSON>();
		try
		{
			eventList = catRuleEventDao.getCatEvents();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Java's precise rethrow allows a caught Exception to be rethrown here. The try block
			// can only raise DCFException or unchecked exceptions, and the throws clause allows
			// both.
			throw e;
		}
		return eventList;
		
	}
	
	/**
	 * Passes categoryId to the DAO as given, null included. A failure is printed and rethrown.
	 */
	@Override
	public List<RuleDetailsJSON> getCatEventsByCatId(Long categoryId) throws DCFException {
		
		List<RuleDetailsJSON> eventList = new ArrayList<RuleDetailsJSON>();
		try
		{
			eventList = catRuleEventDao.getCatEventsByCatId(categoryId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		return eventList;
		
	}
	
	/**
	 * Any exception is printed and rethrown; an empty list means nothing matches.
	 */
	@Override
	public List<CatEventRuleDetails> getEventRulesByCatType(String categoryType) throws DCFException {
		List<CatEventRuleDetails> ruleList = new ArrayList<CatEventRuleDetails>();
		try
		{
			ruleList = catRuleEventDao.getEventRulesByCatType(categoryType);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		return ruleList;
	}

	/**
	 * Only DCFException is caught here, printed and rethrown; runtime exceptions from the DAO reach
	 * the caller directly.
	 */
	@Override
	public RuleDetailsJSON getCatEventById(Long eventId) throws DCFException {
		
		// Stays null only if the DAO returns null. A thrown DCFException leaves the method before
		// the return.
		RuleDetailsJSON catEventJson = null;
		try
		{
			catEventJson = catRuleEventDao.getCatEventById(eventId);
		}
		catch (DCFException e)
		{
			e.printStackTrace();
			throw e;
		}		
		return catEventJson;
	}

	
}
