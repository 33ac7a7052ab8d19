/*
 * Declares two lookups: all rule categories as RuleDetailsJSON, and one RuleMaster entity by id.
 * Both report failure through DCFException.
 */
package com.tortebex.dcf.rules.service;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.entity.RuleMaster;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;

import java.util.List;

/**
 * 
 * RulesCatService
 *
 */
public interface RulesCatService {

	public List<RuleDetailsJSON> getRuleCategories() throws DCFException;

	public RuleMaster getMasterRule(Long ruleMasterId)throws DCFException;
}
