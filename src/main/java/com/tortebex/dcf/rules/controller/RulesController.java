/*
 * Spring MVC controller mapped under /rules that hands each GET or POST request for rule details,
 * categories, default LOB/risk rules, category events and rule-source ordering to one of four
 * injected services. Every handler follows one pattern: it sets up a placeholder result, calls a
 * single service method inside a try block and returns HTTP 200 with what the service returned. On
 * failure it returns the non-standard status 777 with an error JSON instead. getCategoryRule,
 * saveRuleCateMapping and getCategories catch DCFException first and return its own error JSON;
 * every other handler wraps any exception in a DCFSystemException with code SYSERR0001. Besides
 * the injected services and the logger, no state is kept between requests.
 */
package com.tortebex.dcf.rules.controller;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.common.exception.DCFSystemException;
import com.tortebex.dcf.rules.json.CatEventRuleDetails;
import com.tortebex.dcf.rules.json.DefaultRulesJSON;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;
import com.tortebex.dcf.rules.service.CatEventService;
import com.tortebex.dcf.rules.service.CatRuleMappingService;
import com.tortebex.dcf.rules.service.DefaultRuleService;
import com.tortebex.dcf.rules.service.RulesCatService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/rules")
public class RulesController {
	/**
	 * Field-injected by Spring. Backs the master rule, save, lookup-by-id, id-list, category-by-id
	 * and execution-order endpoints.
	 */
	@Autowired
	CatRuleMappingService catRuleMappingServ;
	@Autowired
	RulesCatService rulesCatServ;
	/**
	 * Used only by getDefaultLOBRiskRules.
	 */
	@Autowired
	DefaultRuleService defaultRuleServ;
	/**
	 * Shared by the three category-event endpoints: getCatEvent, getEventRulesByCatType and
	 * getCatEventById.
	 */
	@Autowired
	CatEventService catEventServ;

	/**
	 * Only getCategoryRule writes to this logger.
	 */
	static final Logger logger = LogManager.getLogger(RulesController.class.getName());

	/**
	 * Method getCategoryRule
	 * 
	 * @param httpServletRequest contains requested data
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getMasterRules", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity getCategoryRule(HttpServletRequest httpServletRequest) throws Exception {
		// The empty list is only a placeholder: a successful call replaces it, and a failure
		// returns early, so this empty list is never sent.
		List<RuleDetailsJSON> rulesList = new ArrayList<>();
		try {

			rulesList = catRuleMappingServ.getRuleDetails();
			logger.debug("rulesList : " + rulesList);
		} catch (DCFException e) {
			// Catching DCFException before Exception lets the service's own error JSON reach the
			// client instead of the generic SYSERR0001 wrapper.
			return ResponseEntity.status(777).body(e.getErrorJson());

		} catch (Exception e) {
			// Any other failure is wrapped with the fixed code SYSERR0001, so the client sees the
			// same code whatever the cause.
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());

		}
		return ResponseEntity.status(HttpStatus.OK).body(rulesList);
	}

	/**
	 * Method saveRuleCateMapping
	 * 
	 * @param ruleDetails
	 * @param userId
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/saveCateRuleMapping", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity saveRuleCateMapping(@RequestBody RuleDetailsJSON ruleDetails, String userId)
			throws Exception {

		RuleDetailsJSON saveResult = new RuleDetailsJSON();
		try {
			// userId has no annotation, so Spring binds it as an optional request parameter named
			// userId. If the request has no such parameter, null is passed to the service.
			saveResult = catRuleMappingServ.saveOrUpdateRuleEntitities(ruleDetails, userId);

		} catch (DCFException e) {
			return ResponseEntity.status(777).body(e.getErrorJson());

		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		return ResponseEntity.status(HttpStatus.OK).body(saveResult);

	}

	/**
	 * Method getCategories
	 * 
	 * @param httpServletRequest contains requested data
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getCategory", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity getCategories(HttpServletRequest httpServletRequest) throws Exception {
		List<RuleDetailsJSON> catJsonList = new ArrayList<>();
		try {
			// This handler reads categories from rulesCatServ, while getRuleCatById reads a single
			// category from catRuleMappingServ.
			catJsonList = rulesCatServ.getRuleCategories();
		} catch (DCFException e) {
			return ResponseEntity.status(777).body(e.getErrorJson());

		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}

		return ResponseEntity.status(HttpStatus.OK).body(catJsonList);
	}

	/**
	 * Method getDefaultLOBRiskRules
	 * 
	 * @param httpServletRequest contains requested data
	 * @param defRuleJson
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getLOBRiskRule", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity getDefaultLOBRiskRules(HttpServletRequest httpServletRequest,
			@RequestBody DefaultRulesJSON defRuleJson) throws Exception {
		List<DefaultRulesJSON> defaultRuleJSONList = new ArrayList<>();
		try {
			// There is only the generic catch here, so a DCFException thrown by this service also
			// comes back as SYSERR0001 rather than with its own error JSON.
			defaultRuleJSONList = defaultRuleServ.getLOBRiskDefaultRules(defRuleJson);
		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		return ResponseEntity.status(HttpStatus.OK).body(defaultRuleJSONList);
	}

	
	
	/**
	 * Method getCategoryEvents
	 * 
	 * @param httpServletRequest contains requested data
	 * @param userId
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getCatEvent", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity getCategoryEvents(HttpServletRequest httpServletRequest, String userId) throws Exception {
		List<RuleDetailsJSON> catEventList = new ArrayList<>();
		try {
			// getCatEvents takes no arguments, so the list returned does not depend on anything in
			// the request.
			catEventList = catEventServ.getCatEvents();

		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		return ResponseEntity.status(HttpStatus.OK).body(catEventList);
	}

	/**
	 * Method getEventRulesByCatType
	 * 
	 * @param httpServletRequest contains requested data
	 * @param categoryType ( Category Type Name)
	 * @param userId
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getEventRulesByCatType/{categoryType}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity getEventRulesByCatType(HttpServletRequest httpServletRequest, @PathVariable ("categoryType") String categoryType, String userId) throws Exception {
		List<CatEventRuleDetails> eventRuleList = new ArrayList<>();
		try {
			// categoryType is the raw path segment; for example, /rules/getEventRulesByCatType/ABC
			// passes "ABC" unchanged.
			eventRuleList = catEventServ.getEventRulesByCatType(categoryType);

		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		return ResponseEntity.status(HttpStatus.OK).body(eventRuleList);
	}

	

	/**
	 * Method getRuleById(HttpServletRequest httpServletRequest,Long masterRuleId) -
	 * get rule by rule Id
	 * 
	 * @param httpServletRequest contains requested data
	 * @param masterRuleId
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getRuleById/{masterRuleId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity getRuleById(HttpServletRequest httpServletRequest,
			@PathVariable("masterRuleId") Long masterRuleId) throws Exception {
		// Starts as null, so if the service also returns null the 200 response carries no body.
		RuleDetailsJSON rule = null;
		try {
			// Spring converts masterRuleId to Long before this method runs, so a non-numeric path
			// segment fails in the framework and never reaches the 777 branch.
			rule = catRuleMappingServ.getRuleById(masterRuleId);
		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		return ResponseEntity.status(HttpStatus.OK).body(rule);
	}

	/**
	 * Method getRuleByIdList(HttpServletRequest httpServletRequest,String
	 * masterRuleIdList)
	 * 
	 * @param httpServletRequest contains requested data
	 * @param masterRuleIdList
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getRuleByIdList/{masterRuleIdList}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity getRuleByIdList(HttpServletRequest httpServletRequest,
			@PathVariable("masterRuleIdList") String masterRuleIdList) throws Exception {
		List<RuleDetailsJSON> ruleList = new ArrayList<>();
		try {
			// Example: "12,7,30" gives the ids 12, 7 and 30. Trailing empty items are dropped by
			// split ("12,7," gives 12 and 7). An inner empty or space-padded item such as "12,,7"
			// or "12, 7" makes Long.valueOf throw NumberFormatException, which ends in a 777
			// response.
			String[] arrId = masterRuleIdList.split(",");
			List<Long> ruleIds = new ArrayList<>();
			for (String s : arrId) {
				if (s != null) {
					ruleIds.add(Long.valueOf(s));
				}
			}

			// The path-variable form calls getRuleListByIdList, while the request-parameter
			// overload below calls getRuleByIdList; the two are separate service methods.
			ruleList = catRuleMappingServ.getRuleListByIdList(ruleIds);
		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		return ResponseEntity.status(HttpStatus.OK).body(ruleList);
	}

	/**
	 * Method getRuleByIdList(HttpServletRequest httpServletRequest,ArrayList<Long>
	 * prdRuleIdList)
	 * 
	 * @param httpServletRequest contains requested data
	 * @param prdRuleIdList
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getRuleByIdList", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity getRuleByIdList(HttpServletRequest httpServletRequest,
			@RequestParam("prdRuleIdList") ArrayList<Long> prdRuleIdList)
			throws Exception {

		// Matches /getRuleByIdList with no trailing segment. The required prdRuleIdList parameter
		// may be comma-separated or repeated (?prdRuleIdList=3,5 gives [3, 5]), and if it is
		// missing Spring rejects the request before this method runs.
		List<RuleDetailsJSON> ruleList = new ArrayList<>();
		try {
			ruleList = catRuleMappingServ.getRuleByIdList(prdRuleIdList);
		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		return ResponseEntity.status(HttpStatus.OK).body(ruleList);
	}

	/**
	 * Method getRuleCatById(HttpServletRequest httpServletRequest,Long categoryId)
	 * - get rule category by categoryId
	 * 
	 * @param httpServletRequest contains requested data
	 * @param categoryId
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getRuleCatById/{categoryId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity getRuleCatById(HttpServletRequest httpServletRequest,
			@PathVariable("categoryId") Long categoryId) throws Exception {
		RuleDetailsJSON category = null;
		try {
			// Looks up a category by its numeric id through the rule-mapping service and returns
			// the result as a RuleDetailsJSON.
			category = catRuleMappingServ.getCategoryById(categoryId);
		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		return ResponseEntity.status(HttpStatus.OK).body(category);
	}

	/**
	 * Method getCatEventById(HttpServletRequest httpServletRequest,Long
	 * catRuleEventId)
	 * 
	 * @param httpServletRequest contains requested data
	 * @param catRuleEventId
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getCatEventById/{catRuleEventId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity getCatEventById(HttpServletRequest httpServletRequest,
			@PathVariable("catRuleEventId") Long catRuleEventId) throws Exception {
		RuleDetailsJSON catEvent = null;
		try {
			// Looks up a single category event by id; a null result gives an empty 200 body, as in
			// getRuleById.
			catEvent = catEventServ.getCatEventById(catRuleEventId);
		} catch (Exception e) {
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		return ResponseEntity.status(HttpStatus.OK).body(catEvent);
	}

	/**
	 * Method getRuleResourceInExecOrder(HttpServletRequest httpServletRequest,
	 * Map<String, Object> inputObj) - sort the rule sources from the json body
	 * into execution order
	 * 
	 * @param httpServletRequest contains requested data
	 * @param inputObj
	 * @return ResponseEntity
	 * @throws Exception
	 */
	@RequestMapping(value = "/getRuleResourceInExecOrder", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity getRuleResourceInExecOrder(HttpServletRequest httpServletRequest,
			@RequestBody Map<String, Object> inputObj) throws Exception {

		String[] sortedRSource = null;
		try {

			// The body must hold a JSON array under "ruleSources". If the key is missing, toArray
			// throws NullPointerException. If the array has non-string elements, toArray throws
			// ArrayStoreException. Both end in the 777 response.
			List<String> ruleList = (ArrayList<String>) inputObj.get("ruleSources");

			String[] ruleSources = ruleList.toArray(new String[ruleList.size()]);

			sortedRSource = catRuleMappingServ.getRuleResourceInExecOrder(ruleSources);

		} catch (Exception e) {

			// Only this handler prints the stack trace to standard error before it builds the
			// error response.
			e.printStackTrace();
			return ResponseEntity.status(777).body(new DCFSystemException(e, "SYSERR0001").getErrorJson());
		}
		// Arrays.toString returns one string such as "[a, b, c]" rather than a JSON array. A null
		// result from the service becomes the text "null".
		return ResponseEntity.status(HttpStatus.OK).body(Arrays.toString(sortedRSource));
	}
}
