/*
 * Spring bean defaultRuleServ looks up default rules by handing the caller's DefaultRulesJSON
 * filter to DefaultRuleDao and returning its list unchanged.
 */
package com.tortebex.dcf.rules.service.impl;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.dao.DefaultRuleDao;
import com.tortebex.dcf.rules.json.DefaultRulesJSON;
import com.tortebex.dcf.rules.service.DefaultRuleService;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("defaultRuleServ")
public class DefaultRuleServiceImpl implements DefaultRuleService
{

	static final Logger logger = LogManager
			.getLogger(DefaultRuleServiceImpl.class.getName());

	@Autowired
	DefaultRuleDao defaultRuleDao;

	
	/**
	 * Any DAO exception is printed and rethrown, so callers tell a failure from no matching
	 * default rules.
	 */
	@Override
	public List<DefaultRulesJSON> getLOBRiskDefaultRules(DefaultRulesJSON rulesJSON) throws DCFException
	{
		List<DefaultRulesJSON> defaultRuleJSONList = new ArrayList<DefaultRulesJSON>();

		try
		{
			// The whole filter object goes to the DAO as given. Which of its fields narrow the
			// result is decided there.
			defaultRuleJSONList = defaultRuleDao.getDefaultRuleLOBRiskType(rulesJSON);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Precise rethrow: only DCFException or unchecked exceptions can reach this point, so
			// the throws clause covers this rethrow.
			throw e;
		}

		return defaultRuleJSONList;
	}

	
}
