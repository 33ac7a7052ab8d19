/*
 * Runs the whole service in process against the PostgreSQL database "test" and drives the /rules/
 * endpoints through MockMvc, checking the JSON replies with jsonPath. Because seed.sql is reloaded
 * before each test, the counts and ids asserted here hold only for that seed. Some tests also read
 * the tables with JdbcTemplate to see what a save wrote. The last two call the services directly.
 * A failed call is expected to answer status 777 with errorCode SYSERR0001 instead of a standard
 * error status.
 */
package com.tortebex.dcf.rules;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.notNullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.tortebex.dcf.rules.entity.RuleMaster;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;
import com.tortebex.dcf.rules.service.CatEventService;
import com.tortebex.dcf.rules.service.RulesCatService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * The jobs of the rules service, through the running context against the PostgreSQL database
 * "test", seeded from seed.sql before each test.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:postgresql://127.0.0.1:5432/test")
@AutoConfigureMockMvc
@Sql("/seed.sql")
class RulesApplicationTest {

	@Autowired
	MockMvc mockMvc;
	@Autowired
	JdbcTemplate jdbcTemplate;
	@Autowired
	RulesCatService rulesCatServ;
	@Autowired
	CatEventService catEventServ;

	/**
	 * Asserts 200 here, so callers chain only checks on the body.
	 */
	private ResultActions getOk(String path) throws Exception {
		return mockMvc.perform(get("/rules/" + path)).andExpect(status().isOk());
	}

	/**
	 * Asserts no status, because several callers expect 777 rather than 200.
	 */
	private ResultActions postJson(String path, String body) throws Exception {
		return mockMvc.perform(post("/rules/" + path).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	@Test
	void listsCategoryRuleMappings() throws Exception {
		// The seed holds a single mapping, rule 100 in category 1; its generated ruleCatMapId is
		// only checked for presence.
		getOk("getMasterRules").andExpect(jsonPath("$", hasSize(1)))
				.andExpect(jsonPath("$[0].ruleMasterId").value(100)).andExpect(jsonPath("$[0].ruleName").value("AgeLimit"))
				.andExpect(jsonPath("$[0].ruleCondition").value("age > 65")).andExpect(jsonPath("$[0].ruleIsActive").value("A"))
				.andExpect(jsonPath("$[0].ruleCatMasterId").value(1)).andExpect(jsonPath("$[0].ruleCatName").value("Eligibility"))
				.andExpect(jsonPath("$[0].ruleCatMapId", notNullValue()));
	}

	@Test
	void savesMappingWithUserAndTimestamps() throws Exception {
		// The userId query parameter is written to both the created-by and the updated-by column,
		// and both audit dates are set on insert, as onCreate stamps both.
		postJson("saveCateRuleMapping?userId=alice", "{\"ruleCatMasterId\":200,\"ruleMasterId\":101}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.ruleCatMapId", notNullValue()));
		Map<String, Object> row = jdbcTemplate.queryForMap("select * from dcf_rule_cat_map where irule_category_id = 200");
		assertEquals("alice", row.get("strcreatedby"));
		assertEquals("alice", row.get("strupdatedby"));
		assertNotNull(row.get("dtcreated"));
		assertNotNull(row.get("dtupdated"));
		// The count going from 1 to 2 shows the save inserted a new row rather than replacing the
		// seeded one.
		getOk("getMasterRules").andExpect(jsonPath("$", hasSize(2)));
	}

	@Test
	void savingWithMappingIdUpdatesItAndUnknownCategoryAnswers777() throws Exception {
		// queryForObject succeeds only because the seed has exactly one mapping row.
		Long id = jdbcTemplate.queryForObject("select irule_cat_mapg_id from dcf_rule_cat_map", Long.class);
		// Sending an existing ruleCatMapId updates that row: the id comes back unchanged and the
		// table still has one row, now in category 200.
		postJson("saveCateRuleMapping?userId=bob", "{\"ruleCatMapId\":" + id + ",\"ruleCatMasterId\":200,\"ruleMasterId\":100}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.ruleCatMapId").value(id));
		assertEquals(Arrays.asList(200L), jdbcTemplate.queryForList("select irule_category_id from dcf_rule_cat_map", Long.class));
		// Category 999 is not seeded, so the save fails and answers 777.
		postJson("saveCateRuleMapping?userId=bob", "{\"ruleCatMasterId\":999,\"ruleMasterId\":100}").andExpect(status().is(777))
				.andExpect(jsonPath("$.errorCode").value("SYSERR0001"));
	}

	@Test
	void listsCategories() throws Exception {
		getOk("getCategory").andExpect(jsonPath("$[*].ruleCatMasterId", containsInAnyOrder(1, 200, 3)))
				.andExpect(jsonPath("$[?(@.ruleCatMasterId == 3)].ruleCatType", contains("CL")));
	}

	@Test
	void defaultRulesDropEmptyFiltersAndInactiveMappings() throws Exception {
		// An empty riskType acts as no filter, so LIFE alone selects mappings 1 and 2.
		postJson("getLOBRiskRule", "{\"lob\":\"LIFE\",\"riskType\":\"\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$[*].defRuleId", containsInAnyOrder(1, 2)));
		postJson("getLOBRiskRule", "{\"lob\":\"\",\"riskType\":\"STD\"}")
				.andExpect(jsonPath("$[*].defRuleId", containsInAnyOrder(1, 3)))
				.andExpect(jsonPath("$[?(@.defRuleId == 3)].catName", contains("Pricing")));
		// Leaving lob out entirely, rather than sending it empty, fails with 777, so null and
		// empty filters are handled differently.
		postJson("getLOBRiskRule", "{\"riskType\":\"STD\"}").andExpect(status().is(777));
	}

	@Test
	void listsActiveCategoryEventsByPriority() throws Exception {
		// Event order is checked exactly (priority puts event 11 first), but categories in any
		// order, since the two event-10 rows have no fixed order between them.
		getOk("getCatEvent").andExpect(jsonPath("$[*].eventId", contains(11, 10, 10)))
				.andExpect(jsonPath("$[*].ruleCatMasterId", containsInAnyOrder(200, 1, 200)))
				.andExpect(jsonPath("$[0].eventName").value("onIssue"));
	}

	@Test
	void listsEventsAndRulesOfCategoryType() throws Exception {
		// Category 3 has type CL, so only categories 1 and 200 come back for UW; in category 200
		// event 11 comes first and its only rule is Smoker.
		getOk("getEventRulesByCatType/UW").andExpect(jsonPath("$[*].categoryId", containsInAnyOrder(1, 200)))
				.andExpect(jsonPath("$[?(@.categoryId == 200)].eventRuleList[*].eventId", contains(11, 10)))
				.andExpect(jsonPath("$[?(@.categoryId == 200)].eventRuleList[0].ruleList[*].ruleName", contains("Smoker")));
	}

	@Test
	void ruleSourceCarriesExecutionPriorityWhenSet() throws Exception {
		// A rule with an execution priority gets its source prefixed as "priority:file", here
		// 5:age.drl; rule 102 has none and keeps the bare file name.
		getOk("getRuleById/100").andExpect(jsonPath("$.ruleName").value("AgeLimit"))
				.andExpect(jsonPath("$.ruleSource").value("5:age.drl"));
		getOk("getRuleById/102").andExpect(jsonPath("$.ruleSource").value("bmi.drl"));
	}

	@Test
	void listsRulesWithEventsAndTheirCategories() throws Exception {
		// Each rule carries its events, and each event carries the categories it belongs to: rule
		// 100's event onQuote is in categories 1 and 200.
		getOk("getRuleByIdList/100,101").andExpect(jsonPath("$[*].ruleMasterId", containsInAnyOrder(100, 101)))
				.andExpect(jsonPath("$[?(@.ruleMasterId == 100)].eventDtls[0].catEventName", contains("onQuote")))
				.andExpect(jsonPath("$[?(@.ruleMasterId == 100)].eventDtls[0].categories[*].categoryId",
						containsInAnyOrder(1, 200)));
	}

	@Test
	void listsRulesByIdParameter() throws Exception {
		// Unlike getRuleById, this form returns the bare source age.drl with no priority prefix.
		getOk("getRuleByIdList?prdRuleIdList=100,102").andExpect(jsonPath("$[*].ruleMasterId", contains(100, 102)))
				.andExpect(jsonPath("$[0].ruleFact").value("Applicant")).andExpect(jsonPath("$[0].ruleSource").value("age.drl"));
		// The parameter may repeat instead of being comma separated, and the unknown id 999 is
		// skipped without an error.
		getOk("getRuleByIdList?prdRuleIdList=101&prdRuleIdList=999").andExpect(jsonPath("$[*].ruleName", contains("Smoker")));
	}

	@Test
	void failedLookupAnswers777WithErrorJson() throws Exception {
		// more ids than one PostgreSQL statement takes as parameters
		String ids = LongStream.rangeClosed(1, 40000).mapToObj(Long::toString).collect(Collectors.joining(","));
		// The database error comes back as 777 with SYSERR0001, not as a server error status.
		mockMvc.perform(get("/rules/getRuleByIdList/" + ids)).andExpect(status().is(777))
				.andExpect(jsonPath("$.errorCode").value("SYSERR0001"));
	}

	@Test
	void findsCategoryAndEventById() throws Exception {
		getOk("getRuleCatById/200").andExpect(jsonPath("$.ruleCatName").value("Pricing"))
				.andExpect(jsonPath("$.ruleCatDesc").value("Premium loadings"));
		getOk("getCatEventById/11").andExpect(jsonPath("$.eventName").value("onIssue"))
				.andExpect(jsonPath("$.eventDesc").value("Policy issued"));
	}

	@Test
	void ordersKnownRuleSourcesByExecutionPriority() throws Exception {
		// unknown.drl is dropped and smoker.drl is ranked before age.drl; the body is the list's
		// toString form, not a JSON array of strings.
		postJson("getRuleResourceInExecOrder", "{\"ruleSources\":[\"age.drl\",\"unknown.drl\",\"smoker.drl\"]}")
				.andExpect(status().isOk()).andExpect(content().string("[smoker.drl, age.drl]"));
		// A body without ruleSources fails with 777.
		postJson("getRuleResourceInExecOrder", "{}").andExpect(status().is(777)).andExpect(jsonPath("$.errorCode").value("SYSERR0001"));
	}

	@Test
	@Transactional
	void listsActiveEventsOfCategoryInProcess() throws Exception {
		// Without the test's transaction there would be no open session outside an HTTP request,
		// so the lazy event collections could not be read; the transaction is also rolled back
		// when the test ends.
		List<RuleDetailsJSON> events = catEventServ.getCatEventsByCatId(200L);
		assertEquals(Arrays.asList(11L, 10L), events.stream().map(RuleDetailsJSON::getEventId).collect(Collectors.toList()));
		assertEquals(Arrays.asList("onIssue", "onQuote"),
				events.stream().map(RuleDetailsJSON::getEventName).collect(Collectors.toList()));
	}

	@Test
	void returnsRuleEntityInProcess() throws Exception {
		// Called outside a transaction; an unknown id gives null rather than an exception.
		RuleMaster rule = rulesCatServ.getMasterRule(101L);
		assertEquals("Smoker", rule.getRuleName());
		assertEquals("smoker.drl", rule.getRuleSource());
		assertNull(rulesCatServ.getMasterRule(999L));
	}
}
