/*
 * Reads rule categories, category events and rules through the injected RulesDBServiceImpl and
 * flattens the returned entity graphs into RuleDetailsJSON rows or nested JSONObject maps. Most
 * lookups run one query and then walk the entities' mapping sets, so the number of rows follows
 * the number of mappings rather than the number of entities. getEventRulesByCatType is the
 * composite path: it fetches categories, passes each category's event IDs to
 * getEventsByIdNPriority, then calls getRulesByEventId once per event that comes back. The class
 * keeps no state beyond the injected service, and every public lookup except getRulesByEventId
 * turns any exception into DCFBusinessException "SYSERR0001".
 */
package com.tortebex.dcf.rules.daoImpl;

import com.tortebex.dcf.common.exception.DCFBusinessException;
import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.dao.CatEventMappingDao;
import com.tortebex.dcf.rules.entity.CatRuleEventMapping;
import com.tortebex.dcf.rules.entity.CategoryEventMaster;
import com.tortebex.dcf.rules.entity.EventRuleMapping;
import com.tortebex.dcf.rules.entity.RuleCategoryMapping;
import com.tortebex.dcf.rules.entity.RuleCategoryMaster;
import com.tortebex.dcf.rules.json.CatEventRuleDetails;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;
import com.tortebex.dcf.rules.service.impl.RulesDBServiceImpl;
import com.tortebex.dcf.rules.util.RulesContants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.simple.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "catRuleEventDao", so injection by name must use that string
 * rather than the class name.
 */
@Service("catRuleEventDao")
public class CatEventMappingDaoImpl implements CatEventMappingDao {

	/**
	 * Field-injected; every query in this class goes through this service, so the container must
	 * set it before any method runs.
	 */
	@Autowired
	RulesDBServiceImpl rulesDBServiceImpl;

	/**
	 * Returns one row per category mapping of each active event, in event priority order. An event
	 * mapped to two categories yields two rows. Any failure becomes DCFBusinessException
	 * "SYSERR0001".
	 */
	@Override
	public List<RuleDetailsJSON> getCatEvents() throws DCFException {
		List<CategoryEventMaster> catEventList = new ArrayList<CategoryEventMaster>();
		List<RuleDetailsJSON> ruleDetailJson = new ArrayList<RuleDetailsJSON>();

		try {

			// Filtering on active status and ordering by event priority happen in the query; the
			// loops below keep that event order, while one event's category rows come in whatever
			// order its mapping Set iterates.
			catEventList = (List<CategoryEventMaster>) rulesDBServiceImpl.getListOrderBy(CategoryEventMaster.class,
					RulesContants.ISACTIVE, RulesContants.ACTIVESTATUS, RulesContants.EVENT_PRIORITY);
			System.out.println("catEventList : " + catEventList);

			for (CategoryEventMaster event : catEventList) {
				Set<CatRuleEventMapping> categoriesSet = event.getCategoryEventSet();
				for (CatRuleEventMapping category : categoriesSet) {
					RuleDetailsJSON ruleDetail = new RuleDetailsJSON();
					// Event fields are read through the mapping's own event reference, not through
					// the outer loop variable.
					ruleDetail.setRuleCatMasterId(category.getCategoryMaster().getCategoryId());
					ruleDetail.setEventDesc(category.getCategoryEventMaster().getCatEventDesc());
					ruleDetail.setEventName(category.getCategoryEventMaster().getCatEventName());
					ruleDetail.setEventId(category.getCategoryEventMaster().getCatRuleEventId());
					ruleDetail.setEventStatus(category.getCategoryEventMaster().getIsActive());
					ruleDetail.setRuleCatName(category.getCategoryMaster().getCategoryName());
					ruleDetailJson.add(ruleDetail);
				}
			}
			return ruleDetailJson;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
	}

	/**
	 * Uses the same query and row shape as getCatEvents, but filters on category in memory after
	 * loading every active event. For example, an event mapped to categories 1 and 2 gives one row
	 * when categoryId is 2. A null categoryId matches nothing and yields an empty list. Any
	 * failure becomes "SYSERR0001".
	 */
	@Override
	public List<RuleDetailsJSON> getCatEventsByCatId(Long categoryId) throws DCFException {
		List<CategoryEventMaster> catEventList = new ArrayList<CategoryEventMaster>();
		List<RuleDetailsJSON> ruleDetailJson = new ArrayList<RuleDetailsJSON>();
		List<String> paramName = new ArrayList<String>();
		List<Object> paramValList = new ArrayList<Object>();
		try {
			
			// Name and value lists are paired by position; this getListOrderBy overload takes
			// lists, unlike the scalar form used in getCatEvents.
			paramName.add(RulesContants.ISACTIVE);
			paramValList.add(RulesContants.ACTIVESTATUS);
			catEventList = (List<CategoryEventMaster>) rulesDBServiceImpl.getListOrderBy(CategoryEventMaster.class,
					paramName, paramValList , RulesContants.EVENT_PRIORITY);
			System.out.println("catEventList : " + catEventList);

			for (CategoryEventMaster event : catEventList) {
				Set<CatRuleEventMapping> categoriesSet = event.getCategoryEventSet();
				for (CatRuleEventMapping category : categoriesSet) {
					System.out.println("Cat Id : " + category.getCategoryMaster().getCategoryId());
					if (category.getCategoryMaster().getCategoryId().equals(categoryId)) {
						RuleDetailsJSON ruleDetail = new RuleDetailsJSON();
						ruleDetail.setRuleCatMasterId(category.getCategoryMaster().getCategoryId());
						ruleDetail.setEventDesc(category.getCategoryEventMaster().getCatEventDesc());
						ruleDetail.setEventName(category.getCategoryEventMaster().getCatEventName());
						ruleDetail.setEventId(category.getCategoryEventMaster().getCatRuleEventId());
						ruleDetail.setEventStatus(category.getCategoryEventMaster().getIsActive());
						ruleDetail.setRuleCatName(category.getCategoryMaster().getCategoryName());
						ruleDetailJson.add(ruleDetail);
					}
				}
			}
			return ruleDetailJson;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
	}

	/**
	 * Builds one entry per category of the given type, each holding its active events by priority
	 * and each event's rules. No matching category gives an empty list. Any failure becomes
	 * DCFBusinessException "SYSERR0001".
	 */
	@Override
	public List<CatEventRuleDetails> getEventRulesByCatType(String categoryType) throws DCFException {
		List<RuleCategoryMaster> catEventList = new ArrayList<RuleCategoryMaster>();
		List<String> paramName = new ArrayList<String>();
		List<Object> paramValList = new ArrayList<Object>();
		Set<CatRuleEventMapping> catEvList = new HashSet<CatRuleEventMapping>();
		List<CatEventRuleDetails> catRuleEventJsonList = new ArrayList<>();

		try {
			paramName.add(RulesContants.CATEGORY_TYPE);
			paramValList.add(categoryType);
			// Only the category-type column is filtered here; category status is not checked,
			// though events are filtered for active status later in getEventsByIdNPriority.
			catEventList = rulesDBServiceImpl.getList(RuleCategoryMaster.class, paramName, paramValList);
			
			// A null or empty result skips the loop and reaches the final return with the
			// still-empty list.
			if (catEventList != null && !catEventList.isEmpty()) {
				for (RuleCategoryMaster category : catEventList) {
					CatEventRuleDetails catEventRuleJson = new CatEventRuleDetails();
					catEventRuleJson.setCategoryId(category.getCategoryId());
					catEventRuleJson.setCategoryName(category.getCategoryName());
					catEventRuleJson.setCategoryDesc(category.getCategoryDesc());
					catEvList = category.getCategoryEventSet();
					System.out.println("category id : " + category.getCategoryId());
					List<RuleDetailsJSON> eventDtl = new ArrayList<RuleDetailsJSON>();
					List<JSONObject> eventDtlsList = new ArrayList<JSONObject>();
					List<Object> eventIds = new ArrayList<Object>();
					// Collects the IDs of every mapped event, active or not, and leaves filtering
					// and ordering to getEventsByIdNPriority. A category mapped to events 5 and 7,
					// with 7 inactive, ends up with a single entry for event 5.
					for (CatRuleEventMapping eveMap : catEvList) {
						Long eveId = eveMap.getCategoryEventMaster().getCatRuleEventId();
						eventIds.add(eveId);
					}
					eventDtl = this.getEventsByIdNPriority(eventIds);
					for (RuleDetailsJSON event : eventDtl) {
						JSONObject eventDtlJSON = new JSONObject();
						eventDtlJSON.put(RulesContants.EVENTID, event.getEventId());
						eventDtlJSON.put(RulesContants.EVENTNAME, event.getEventName());
						eventDtlJSON.put(RulesContants.EVENTDESC, event.getEventDesc());
						List<JSONObject> ruleList = new ArrayList<JSONObject>();
						// Runs one more query per event. getRulesByEventId prints the reflection
						// exceptions it catches and returns an empty list, so an event whose rule
						// lookup fails that way still appears, with an empty ruleList.
						ruleList = getRulesByEventId(event.getEventId());
						// This key is a literal while the other keys come from RulesContants, so
						// changing those constants leaves it as it is.
						eventDtlJSON.put("ruleList", ruleList);
						eventDtlsList.add(eventDtlJSON);
					}
					catEventRuleJson.setEventRuleList(eventDtlsList);
					catRuleEventJsonList.add(catEventRuleJson);
				}
				return catRuleEventJsonList;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
		return catRuleEventJsonList;
	}

	/**
	 * Returns only the listed events whose isActive is "A", ordered by priority, so a mapped but
	 * inactive event is dropped. Any failure becomes DCFBusinessException "SYSERR0001".
	 */
	public List<RuleDetailsJSON> getEventsByIdNPriority(List<Object> eventIdList) throws DCFException {
		List<CategoryEventMaster> catEventList = new ArrayList<CategoryEventMaster>();
		List<RuleDetailsJSON> evetDetailJsonList = new ArrayList<RuleDetailsJSON>();
		try {
			// The ID list, the order column and the active filter all go to the service in one
			// call. Each row gets only ID, name and description; category and status fields stay
			// unset.
			catEventList = (List<CategoryEventMaster>) rulesDBServiceImpl.getListUsingInWithOrder(CategoryEventMaster.class,
					RulesContants.EVENT_MSTR_ID, eventIdList, RulesContants.EVENT_PRIORITY, RulesContants.ISACTIVE, RulesContants.ACTIVESTATUS);
			for (CategoryEventMaster eve : catEventList) {
				RuleDetailsJSON eventJson = new RuleDetailsJSON();
				System.out.println("Event Name :" + eve.getCatEventName());
				eventJson.setEventId(eve.getCatRuleEventId());
				eventJson.setEventName(eve.getCatEventName());
				eventJson.setEventDesc(eve.getCatEventDesc());
				evetDetailJsonList.add(eventJson);
			}
			System.out.println("evetDetailJsonList : " + evetDetailJsonList);
			return evetDetailJsonList;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}
	}

	/**
	 * Loads the event by ID together with the active-status condition and returns one JSONObject
	 * per mapped rule, keyed ruleId, ruleName, ruleDesc, ruleCondition and ruleAction. An inactive
	 * or unknown event gives an empty list. Only ClassNotFoundException, InstantiationException
	 * and IllegalAccessException are caught, printed and turned into an empty list; any other
	 * exception reaches the caller, and inside getEventRulesByCatType it becomes "SYSERR0001".
	 */
	public List<JSONObject> getRulesByEventId(Long eventId) {
		List<JSONObject> ruleList = new ArrayList<JSONObject>();
		try {
			List<String> paramName = new ArrayList<String>();
			List<Object> paramValues = new ArrayList<Object>();
			paramName.add(RulesContants.ISACTIVE);
			paramName.add(RulesContants.EVENT_MSTR_ID);
			paramValues.add(RulesContants.ACTIVESTATUS);
			paramValues.add(eventId);
			List<CategoryEventMaster> catEventList = rulesDBServiceImpl.getList(CategoryEventMaster.class, paramName,
					paramValues);
			CategoryEventMaster eventMaster = new CategoryEventMaster();
			if (catEventList != null && !catEventList.isEmpty()) {
				// Only the first matching row is used; any further matches are ignored.
				eventMaster = catEventList.get(0);
				Set<EventRuleMapping> eventRuleSet = eventMaster.getEventSet();
				// Rules come out in the mapping Set's iteration order, not by rule priority.
				for (EventRuleMapping map : eventRuleSet) {
					JSONObject objRule = new JSONObject();
					objRule.put("ruleId", map.getRuleMaster().getMasterRuleId());
					objRule.put("ruleName", map.getRuleMaster().getRuleName());
					objRule.put("ruleDesc", map.getRuleMaster().getRuleDesc());
					objRule.put("ruleCondition", map.getRuleMaster().getRuleCondition());
					objRule.put("ruleAction", map.getRuleMaster().getRuleAction());
					ruleList.add(objRule);
				}
				return ruleList;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return ruleList;
	}

	/**
	 * Covers every category regardless of status, with one row per category-to-rule mapping.
	 * As in the event lookups above, any failure becomes DCFBusinessException "SYSERR0001" instead
	 * of a partial list.
	 */
	public List<RuleDetailsJSON> getRuleDetails() throws DCFException {
		List<RuleCategoryMaster> ruleCatList = new ArrayList<RuleCategoryMaster>();
		List<RuleDetailsJSON> ruleDetailJson = new ArrayList<RuleDetailsJSON>();

		try {

			// Loads all categories with no filter; rows follow the service's category order, then
			// each category's mapping Set order.
			ruleCatList = rulesDBServiceImpl.get(RuleCategoryMaster.class);

			for (RuleCategoryMaster category : ruleCatList) {
				Set<RuleCategoryMapping> categoriesSet = category.getCategoryMappingList();
				for (RuleCategoryMapping categoryMapping : categoriesSet) {
					RuleDetailsJSON ruleDetail = new RuleDetailsJSON();
					ruleDetail.setRuleCatMasterId(categoryMapping.getCategoryMaster().getCategoryId());
					ruleDetail.setRuleMasterId(categoryMapping.getRuleMaster().getMasterRuleId());
					ruleDetail.setRuleName(categoryMapping.getRuleMaster().getRuleName());
					ruleDetail.setRuleDesc(categoryMapping.getRuleMaster().getRuleDesc());
					ruleDetail.setRuleAction(categoryMapping.getRuleMaster().getRuleAction());
					ruleDetail.setRuleCondition(categoryMapping.getRuleMaster().getRuleCondition());
					ruleDetail.setRuleCatDesc(categoryMapping.getCategoryMaster().getCategoryDesc());
					ruleDetail.setRuleCatName(categoryMapping.getCategoryMaster().getCategoryName());
					// Status and priority are copied as stored, so inactive rules are included and
					// any filtering or sorting on them is left to callers.
					ruleDetail.setRuleIsActive(categoryMapping.getRuleMaster().getIsActive());
					ruleDetail.setRulePriority(categoryMapping.getRuleMaster().getRulePriority());
					ruleDetail.setRuleCatMapId(categoryMapping.getRuleCatMapgId());
					ruleDetailJson.add(ruleDetail);
				}
			}
			return ruleDetailJson;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}

	}

	/**
	 * Looks the event up by ID with no active-status filter and sets only its name and
	 * description. When nothing matches, it returns that object with both left unset, not null.
	 * Any failure becomes "SYSERR0001".
	 */
	@Override
	public RuleDetailsJSON getCatEventById(Long eventId) throws DCFException {
		RuleDetailsJSON ruleDtlJson = new RuleDetailsJSON();
		CategoryEventMaster catEventMstr = new CategoryEventMaster();
		List<? extends Object> eventMasterList = new ArrayList<Object>();
		try {
			eventMasterList = rulesDBServiceImpl.get(CategoryEventMaster.class, RulesContants.EVENT_MSTR_ID, eventId);
			if (!eventMasterList.isEmpty() && eventMasterList != null) {
				catEventMstr = (CategoryEventMaster) eventMasterList.get(0);
				ruleDtlJson.setEventName(catEventMstr.getCatEventName());
				ruleDtlJson.setEventDesc(catEventMstr.getCatEventDesc());

			}
			return ruleDtlJson;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DCFBusinessException("SYSERR0001");
		}

	}

}
