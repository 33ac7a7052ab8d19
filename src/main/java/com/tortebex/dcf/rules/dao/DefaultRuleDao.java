package com.tortebex.dcf.rules.dao;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.json.DefaultRulesJSON;

import java.util.List;

public interface DefaultRuleDao {

	/**
	 * Method getDefaultRuleLOBRiskType(DefaultRulesJSON defRuleJson)
	 * @param defRuleJson
	 * @return List<DefaultRulesJSON>
	 * @throws DCFException
	 */
	public List<DefaultRulesJSON> getDefaultRuleLOBRiskType(DefaultRulesJSON defRuleJson) throws DCFException;
	
}
