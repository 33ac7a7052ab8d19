/*
 * Reads category, rule and category-event master rows through the injected RulesDBServiceImpl.
 * getRuleCategories copies every category into a RuleDetailsJSON, while the three id lookups
 * return entities or the raw result list unchanged. getRuleById answers null and getCategoryById
 * an empty list when their lookup fails, whereas getCatEventById rethrows.
 */
package com.tortebex.dcf.rules.daoImpl;

import com.tortebex.dcf.common.exception.DCFBusinessException;
import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.dao.RuleCatMasterDao;
import com.tortebex.dcf.rules.entity.CategoryEventMaster;
import com.tortebex.dcf.rules.entity.RuleCategoryMaster;
import com.tortebex.dcf.rules.entity.RuleMaster;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;
import com.tortebex.dcf.rules.service.impl.RulesDBServiceImpl;
import com.tortebex.dcf.rules.util.RulesContants;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Reads rule categories, rules and category events. getRuleById and getCategoryById print the
 * reflective lookup exceptions instead of rethrowing them.
 */
@Service("ruleCatMasterDao")
public class RuleCatMasterDaoImpl implements RuleCatMasterDao{

	@Autowired
	RulesDBServiceImpl rulesDBServiceImpl;
	
	/**
	 * Errors are printed and rethrown as DCFBusinessException "SYSERR0001".
	 */
	@Override
	public List<RuleDetailsJSON> getRuleCategories() throws DCFException {
		
		List<RuleCategoryMaster> ruleCatList = new ArrayList<RuleCategoryMaster>();
		List<RuleDetailsJSON> ruleCatJson = new ArrayList<RuleDetailsJSON>();
		try {
			ruleCatList = rulesDBServiceImpl.get(RuleCategoryMaster.class);
			for (RuleCategoryMaster category : ruleCatList) {
				RuleDetailsJSON cat = new RuleDetailsJSON();
				cat.setRuleCatMasterId(category.getCategoryId());
				cat.setRuleCatName(category.getCategoryName());
				cat.setRuleCatDesc(category.getCategoryDesc());
				cat.setRuleCatType(category.getCategoryType());
				ruleCatJson.add(cat);
				// Besides building the list, each category name is written to standard output.
				System.out.println("category : " + category.getCategoryName());
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		
		return ruleCatJson;
		
	}

	@Override
	public RuleMaster getRuleById(Long ruleId) throws DCFException {

		List<RuleMaster> ruleMasterLst = new ArrayList<RuleMaster>();
		RuleMaster ruleMaster = null;
		try {
			// Only the first rule matching the id is kept.
			ruleMasterLst = rulesDBServiceImpl.get(RuleMaster.class, RulesContants.MSTR_RULE_ID, ruleId);
			if (!ruleMasterLst.isEmpty()) {
				ruleMaster = ruleMasterLst.get(0);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// null when no row matches or one of the three caught exceptions occurred; other
		// exceptions are not caught and propagate to the caller.
		return ruleMaster;
	}

	@Override
	public List<? extends Object> getCategoryById(Long catId) throws DCFException {
		List<? extends Object> catMasterList = new ArrayList<RuleCategoryMaster>(); 
		try {
			// Filters on the same RULE_CATEGORY_MAPPING_ID field as
			// CatRuleMappingDaoImpl.getCategoryById, but returns every match unchanged.
			catMasterList = rulesDBServiceImpl.get(RuleCategoryMaster.class, RulesContants.RULE_CATEGORY_MAPPING_ID, catId);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Stays the initial empty list when the lookup throws one of the caught exceptions.
		return catMasterList;
	}

	@Override
	public List<? extends Object> getCatEventById(Long eventId) throws DCFException {
		List<? extends Object> eventMasterList = new ArrayList<CategoryEventMaster>();
		try {
			// Unlike the two lookups above, any failure here becomes DCFBusinessException
			// "SYSERR0001".
			eventMasterList = rulesDBServiceImpl.get(CategoryEventMaster.class, RulesContants.EVENT_MSTR_ID, eventId);
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		return eventMasterList;
	}
}
