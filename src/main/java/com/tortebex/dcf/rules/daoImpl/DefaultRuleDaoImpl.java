/*
 * Looks up active default rule mappings filtered by line of business and risk type and converts
 * each into a DefaultRulesJSON carrying its category, rule and event ids and names. The filter
 * goes to RulesDBServiceImpl.getList as two parallel lists of field names and values.
 */
package com.tortebex.dcf.rules.daoImpl;

import com.tortebex.dcf.common.exception.DCFBusinessException;
import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.dao.DefaultRuleDao;
import com.tortebex.dcf.rules.entity.RuleLOBRiskTypeMapping;
import com.tortebex.dcf.rules.json.DefaultRulesJSON;
import com.tortebex.dcf.rules.service.impl.RulesDBServiceImpl;
import com.tortebex.dcf.rules.util.RulesContants;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("defaultRuleDao")
public class DefaultRuleDaoImpl implements DefaultRuleDao{

	@Autowired
	RulesDBServiceImpl rulesDBServiceImpl;
	
	@Override
	public List<DefaultRulesJSON> getDefaultRuleLOBRiskType(DefaultRulesJSON rulesJSON) throws DCFException {
		List<RuleLOBRiskTypeMapping> defaultRuleList = new ArrayList<RuleLOBRiskTypeMapping>();
		List<DefaultRulesJSON> defaultRuleJSONList = new ArrayList<DefaultRulesJSON>();
		// paramName and paramValue are parallel: index i of each forms one condition, so both must
		// be added in the same order and stay equal in length.
		List<String> paramName = new ArrayList<String>();
		List<Object> paramValue = new ArrayList<Object>();
		//Preparing where clause
		String LOBName = rulesJSON.getLob();
		String riskType = rulesJSON.getRiskType();
		try {
			// An empty lob or risk type leaves out that filter, so it matches every value. A null
			// value throws here and fails the lookup.
			if (!LOBName.isEmpty()) {
				paramName.add(RulesContants.LOBNAME);
				paramValue.add(LOBName);
			}
			if (!riskType.isEmpty()) {
				paramName.add(RulesContants.RISKTYPE);
				paramValue.add(riskType);
			}
			// The active-status condition is always appended, so even with both lob and risk type
			// blank only active rows are returned. For example, lob "X" and risk type "" give
			// names [LOBNAME, ISACTIVE] and values ["X", ACTIVESTATUS].
			paramName.add(RulesContants.ISACTIVE);
			paramValue.add(RulesContants.ACTIVESTATUS);

			defaultRuleList = rulesDBServiceImpl.getList(RuleLOBRiskTypeMapping.class, paramName, paramValue);
			// With no matching rows the returned list is empty rather than null.
			if (!defaultRuleList.isEmpty()) {
				
				for (RuleLOBRiskTypeMapping defRule : defaultRuleList) {
					DefaultRulesJSON ruleJson = new DefaultRulesJSON();
					ruleJson.setDefRuleId(defRule.getDefRuleMappingId());
					ruleJson.setCatId(defRule.getCategoryMaster().getCategoryId());
					ruleJson.setCatName(defRule.getCategoryMaster().getCategoryName());
					ruleJson.setRuleId(defRule.getRuleMaster().getMasterRuleId());
					ruleJson.setRuleName(defRule.getRuleMaster().getRuleName());
					ruleJson.setRuleDesc(defRule.getRuleMaster().getRuleDesc());
					ruleJson.setEventId(defRule.getCategoryEventMaster().getCatRuleEventId());
					ruleJson.setEventName(defRule.getCategoryEventMaster().getCatEventName());
					// lob and risk type are taken from the row's stored ids, not echoed from the
					// request.
					ruleJson.setLob(defRule.getLobId());
					ruleJson.setRiskType(defRule.getRiskTypeId());
					ruleJson.setIsActive(defRule.getIsActive());
					defaultRuleJSONList.add(ruleJson);
				}
			}
		} catch (Exception e) {
			// Errors are printed and rethrown as SYSERR0001, never a partial list.
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		
		return defaultRuleJSONList;
	}

}
