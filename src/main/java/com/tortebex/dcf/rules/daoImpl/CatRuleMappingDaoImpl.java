/*
 * Converts between rule and category records and RuleDetailsJSON through the injected
 * RulesDBServiceImpl. The save path builds a RuleCategoryMapping that points at existing category
 * and rule rows by id, merges it in its own transaction and copies the resulting mapping id back
 * into the caller's JSON. The read paths load RuleCategoryMaster or RuleMaster rows, optionally
 * filtered by one field or an IN list, and copy selected fields into new JSON objects.
 * getRuleResourceInExecOrder reorders rule source names by their stored execution priority. The
 * only state the methods share is the injected service, and each catch block prints the exception
 * and rethrows it as DCFBusinessException "SYSERR0001".
 */
package com.tortebex.dcf.rules.daoImpl;

import com.tortebex.dcf.common.entity.AbstractTimestampEntity;
import com.tortebex.dcf.common.exception.DCFBusinessException;
import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.dao.CatRuleMappingDao;
import com.tortebex.dcf.rules.entity.CatRuleEventMapping;
import com.tortebex.dcf.rules.entity.EventRuleMapping;
import com.tortebex.dcf.rules.entity.RuleCategoryMapping;
import com.tortebex.dcf.rules.entity.RuleCategoryMaster;
import com.tortebex.dcf.rules.entity.RuleMaster;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;
import com.tortebex.dcf.rules.service.impl.RulesDBServiceImpl;
import com.tortebex.dcf.rules.util.RulesContants;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.simple.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("catRuleMappingDao")
public class CatRuleMappingDaoImpl implements CatRuleMappingDao {

	final static Logger logger = LogManager.getLogger(CatRuleMappingDaoImpl.class.getName());
	
	/**
	 * Injected by Spring and used by every method for all reads and the merge; this class never
	 * assigns it.
	 */
	@Autowired
	RulesDBServiceImpl rulesDBServiceImpl;

	/**
	 * REQUIRES_NEW suspends any transaction of the caller, so this merge commits or rolls back on
	 * its own, separate from the caller's work.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public RuleDetailsJSON saveOrUpdateRuleEntitities(RuleDetailsJSON ruleDetails, String userId) throws DCFException {
		RuleCategoryMapping ruleCatMap = null;
		RuleCategoryMaster ruleCatMstr = null;
		RuleMaster ruleMstr = null;
		AbstractTimestampEntity commonClm = null;
		
		try {
			
			commonClm = new AbstractTimestampEntity();
			ruleCatMap = new RuleCategoryMapping();
			ruleCatMstr = new RuleCategoryMaster();
			ruleMstr = new RuleMaster();
			
			// Only the ids are set on the category and rule objects, so the mapping refers to
			// existing rows by key and carries none of their other fields.
			ruleCatMstr.setCategoryId(ruleDetails.getRuleCatMasterId());
			ruleMstr.setMasterRuleId(ruleDetails.getRuleMasterId());
			// Both audit columns get userId on every call, including when an existing mapping is
			// updated.
			commonClm.setCreatedBy(userId);
			commonClm.setUpdatedBy(userId);
			
			// A given mapping id makes merge update that mapping instead of inserting a new one.
			ruleCatMap.setRuleCatMapgId(ruleDetails.getRuleCatMapId());
			ruleCatMap.setCategoryMaster(ruleCatMstr);
			ruleCatMap.setRuleMaster(ruleMstr);
			ruleCatMap.setCommonClm(commonClm);
			
			// merge returns the persisted copy; on an insert, its id is the newly assigned one,
			// which is why the id is read from objSave and not from ruleCatMap.
			RuleCategoryMapping objSave = (RuleCategoryMapping) rulesDBServiceImpl.merge(ruleCatMap);
			ruleDetails.setRuleCatMapId(objSave.getRuleCatMapgId());
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		// The same ruleDetails instance the caller passed in is returned, now holding the mapping
		// id.
		return ruleDetails;
	}
	
	@Override
	public List<RuleDetailsJSON> getRuleDetails() throws DCFException {
		
		List<RuleCategoryMaster> ruleCatList = new ArrayList<RuleCategoryMaster>();
		List<RuleDetailsJSON> ruleDetailJson = new ArrayList<RuleDetailsJSON>();
		
		try {
			// Loads every category; the nested loop emits one JSON per mapping, so a category with
			// no mappings adds nothing and a rule mapped to two categories appears twice.
			ruleCatList = rulesDBServiceImpl.get(RuleCategoryMaster.class);
			Set<RuleCategoryMapping> categoriesSet = null;
			for (RuleCategoryMaster category : ruleCatList) {
				categoriesSet = category.getCategoryMappingList();
				for (RuleCategoryMapping categoryMapping : categoriesSet) {

					RuleDetailsJSON ruleDetail = new RuleDetailsJSON();
					// Category fields are read through the mapping's own category reference, not
					// through the outer loop variable.
					ruleDetail.setRuleCatMasterId(categoryMapping.getCategoryMaster().getCategoryId());
					ruleDetail.setRuleMasterId(categoryMapping.getRuleMaster().getMasterRuleId());
					ruleDetail.setRuleName(categoryMapping.getRuleMaster().getRuleName());
					ruleDetail.setRuleDesc(categoryMapping.getRuleMaster().getRuleDesc());
					ruleDetail.setRuleAction(categoryMapping.getRuleMaster().getRuleAction());
					ruleDetail.setRuleCondition(categoryMapping.getRuleMaster().getRuleCondition());
					ruleDetail.setRuleCatDesc(categoryMapping.getCategoryMaster().getCategoryDesc());
					ruleDetail.setRuleCatName(categoryMapping.getCategoryMaster().getCategoryName());
					ruleDetail.setRuleIsActive(categoryMapping.getRuleMaster().getIsActive());
					ruleDetail.setRulePriority(categoryMapping.getRuleMaster().getRulePriority());
					ruleDetail.setRuleCatMapId(categoryMapping.getRuleCatMapgId());
					ruleDetailJson.add(ruleDetail);
				}
			}
			// Logs the whole result list at debug level through its string form.
			logger.debug("JSON data :"+ruleDetailJson);
			
		} catch (Exception e) {
			logger.debug("Error in getRuleDetails !!");
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		return ruleDetailJson;
	}
	
	@Override
	public RuleDetailsJSON getCategoryById(Long catId) throws DCFException {
		List<RuleCategoryMaster> catMasterList = new ArrayList<RuleCategoryMaster>();
		RuleCategoryMaster catMaster = new RuleCategoryMaster();
		RuleDetailsJSON ruleDtlJson = new RuleDetailsJSON();
		try {
			// Filters categories on the RULE_CATEGORY_MAPPING_ID field; only the first match is
			// used, and with no match an empty RuleDetailsJSON comes back instead of null.
			catMasterList = rulesDBServiceImpl.get(RuleCategoryMaster.class, RulesContants.RULE_CATEGORY_MAPPING_ID, catId);
			if (!catMasterList.isEmpty() && catMasterList != null) {
				catMaster = catMasterList.get(0);
				ruleDtlJson.setRuleCatMasterId(catMaster.getCategoryId());
				ruleDtlJson.setRuleCatName(catMaster.getCategoryName());
				ruleDtlJson.setRuleCatDesc(catMaster.getCategoryDesc());
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		
		return ruleDtlJson;
	}
	
	@Override
	public RuleDetailsJSON getRuleById(Long ruleId) throws DCFException {
		List<RuleMaster> ruleMasterList = null;
		RuleMaster ruleMaster = new RuleMaster();
		RuleDetailsJSON ruleDtlJson = new RuleDetailsJSON();
		try {
			ruleMasterList = rulesDBServiceImpl.get(RuleMaster.class, RulesContants.MSTR_RULE_ID, ruleId);
			if (!ruleMasterList.isEmpty() && ruleMasterList != null) {
				ruleMaster = ruleMasterList.get(0);
				ruleDtlJson.setRuleMasterId(ruleMaster.getMasterRuleId());
				ruleDtlJson.setRuleName(ruleMaster.getRuleName());
				ruleDtlJson.setRuleDesc(ruleMaster.getRuleDesc());
				ruleDtlJson.setRuleFact(ruleMaster.getRuleFact());
				ruleDtlJson.setRuleAction(ruleMaster.getRuleAction());
				ruleDtlJson.setRuleCondition(ruleMaster.getRuleCondition());
				// A non-empty execution priority is prefixed to the source with a colon; for
				// example, priority "2" and source "abc" give "2:abc", while a null or empty
				// priority leaves plain "abc".
				if (ruleMaster.getRuleExecutionPriority() != null && !"".equals(ruleMaster.getRuleExecutionPriority())) {
					ruleDtlJson.setRuleSource(ruleMaster.getRuleExecutionPriority()+":"+ruleMaster.getRuleSource());	
				}
				else {
					ruleDtlJson.setRuleSource(ruleMaster.getRuleSource());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		
		return ruleDtlJson;
	}

	@Override
	public List<RuleDetailsJSON> getRuleListByIdList(List<Long> ruleId) throws DCFException { 
		List<RuleMaster> ruleMasterList = null;
		List<RuleDetailsJSON> ruleJsonList = new ArrayList<>();
		try {
			// One IN query fetches every requested rule; ids with no row are simply missing from
			// the result, and order follows the query result, not the input list.
			ruleMasterList = (List<RuleMaster>) rulesDBServiceImpl.getListUsingInL(RuleMaster.class, RulesContants.MSTR_RULE_ID, ruleId);
			if (!ruleMasterList.isEmpty() && ruleMasterList != null) {
				for (RuleMaster rule : ruleMasterList) {
					RuleDetailsJSON ruleDtlJson = new RuleDetailsJSON();
					ruleDtlJson.setRuleMasterId(rule.getMasterRuleId());
					ruleDtlJson.setRuleName(rule.getRuleName());
					ruleDtlJson.setRuleDesc(rule.getRuleDesc());
					ruleDtlJson.setRuleFact(rule.getRuleFact());
					ruleDtlJson.setRuleAction(rule.getRuleAction());
					ruleDtlJson.setRuleCondition(rule.getRuleCondition());
					if (rule.getRuleExecutionPriority() != null && !"".equals(rule.getRuleExecutionPriority())) {
						ruleDtlJson.setRuleSource(rule.getRuleExecutionPriority()+":"+rule.getRuleSource());
					}
					else {
						ruleDtlJson.setRuleSource(rule.getRuleSource());
					}
					
					// For each event linked to the rule, an object holding the event's name,
					// description, id and active flag is built, with a nested "categories" list of
					// every category tied to that event.
					Set<EventRuleMapping> ruleEventMap = rule.getEventRuleMap();
					List<JSONObject> eventList = new ArrayList<>();
					for (EventRuleMapping event : ruleEventMap) {
		                JSONObject events = new JSONObject();
		                events.put("catEventName",event.getCategoryEventMaster().getCatEventName());
		                events.put("catEventDesc",event.getCategoryEventMaster().getCatEventDesc());
		                events.put(RulesContants.EVENTID,event.getCategoryEventMaster().getCatRuleEventId());
		                events.put("isActive",event.getCategoryEventMaster().getIsActive());
		                List<JSONObject> catList = new ArrayList<>();
		                Set<CatRuleEventMapping> catEventSet = event.getCategoryEventMaster().getCategoryEventSet();
		                for (CatRuleEventMapping catEventMap : catEventSet) {
		                	JSONObject cats = new JSONObject();
		                	cats.put("categoryId",catEventMap.getCategoryMaster().getCategoryId());
		                	cats.put("categoryName",catEventMap.getCategoryMaster().getCategoryName());
		                	cats.put("categoryDesc",catEventMap.getCategoryMaster().getCategoryDesc());
		                	cats.put("categoryType",catEventMap.getCategoryMaster().getCategoryType());
		                	catList.add(cats);
						} events.put("categories", catList); eventList.add(events);
						// setEventDtls runs on each pass with the same growing list, so after the
						// loop the rule holds all its events; a rule with no events never has
						// eventDtls set.
						ruleDtlJson.setEventDtls(eventList); }
					ruleJsonList.add(ruleDtlJson); }
				}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		return ruleJsonList;
	}

	@Override
	public List<RuleDetailsJSON> getRuleByIdList(ArrayList<Long> prdRuleIdList) throws DCFException {
		List<RuleMaster> ruleMasterList = null;
		RuleMaster ruleMaster = new RuleMaster();
		RuleDetailsJSON ruleDtlJson = new RuleDetailsJSON();
		List<RuleDetailsJSON> ruleDtlJsonList = new ArrayList<>();
		try {
			// One query per id in input order, so a repeated id yields repeated entries and an id
			// with no matching rule is skipped.
			for (Long ruleId : prdRuleIdList) {
				ruleMasterList = rulesDBServiceImpl.get(RuleMaster.class, RulesContants.MSTR_RULE_ID, ruleId);
				if (!ruleMasterList.isEmpty() && ruleMasterList != null) {
					ruleMaster = ruleMasterList.get(0);
					// A fresh object per rule keeps the list entries from sharing one instance.
					ruleDtlJson = new RuleDetailsJSON();
					ruleDtlJson.setRuleMasterId(ruleMaster.getMasterRuleId());
					ruleDtlJson.setRuleName(ruleMaster.getRuleName());
					ruleDtlJson.setRuleDesc(ruleMaster.getRuleDesc());
					ruleDtlJson.setRuleFact(ruleMaster.getRuleFact());
					// Unlike getRuleById, the source here is copied without the execution priority
					// prefix.
					ruleDtlJson.setRuleSource(ruleMaster.getRuleSource());
					ruleDtlJsonList.add(ruleDtlJson);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		return ruleDtlJsonList;
	}

	@Override
	public String[] getRuleResourceInExecOrder(String[] ruleSrc) throws DCFException {
		
		String[] sortedRuleSrc = null;
		List<RuleMaster> ruleMasterList = null;
		List<String> sourceList = new ArrayList<>();
		List<String> sortedResourceList = new ArrayList<>();
		// ruleSrc is copied into a list for the IN query; a null array throws NullPointerException
		// here, outside the try, so it is not wrapped as SYSERR0001.
		for (String rSRC : ruleSrc) {
			sourceList.add(rSRC);
		}
		try {
			// sources come back ordered by execution priority, highest first
			ruleMasterList = (List<RuleMaster>) rulesDBServiceImpl.getListUsingInWithOrderDesc(RuleMaster.class, "ruleSource", sourceList, "ruleExecutionPriority");
			if (ruleMasterList != null && !ruleMasterList.isEmpty()) {
				for (RuleMaster rule : ruleMasterList) {
					// One entry per matching RuleMaster row: a source with no row is dropped and a
					// source stored on two rows appears twice. For example, input ["a","b"] with
					// priorities a=1 and b=5 returns ["b","a"].
					sortedResourceList.add(rule.getRuleSource());
				}
			}
			// With no matches this yields a zero-length array, not null.
			sortedRuleSrc = sortedResourceList.toArray(new String[sortedResourceList.size()]);
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		
		return sortedRuleSrc;
	}

}
