package com.tortebex.dcf.rules.service;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.json.DefaultRulesJSON;

import java.util.List;

/**
 * 
 * This is the interface for Rule component
 *
 */
public interface DefaultRuleService
{

	/**
	 * Default rules are looked up using the criteria carried in rulesjson.
	 */
	public List<DefaultRulesJSON> getLOBRiskDefaultRules(DefaultRulesJSON rulesjson) throws DCFException;

}
