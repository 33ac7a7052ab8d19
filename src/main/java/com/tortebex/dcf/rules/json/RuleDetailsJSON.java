/*
 * Holds one rule's data for requests and responses as a flat, mutable bean: the rule master
 * fields, its category, an event mapping, and the rule's fact, source, condition and action.
 * Jackson's @JsonSerialize marks it for serialisation, and the public getters name the JSON
 * properties. Nothing is validated or defaulted. Every field starts null and stays null until its
 * setter is called.
 */
package com.tortebex.dcf.rules.json;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.json.simple.JSONObject;

/**
 * 
 * 
 * RuleDetailsJSON This is a POJO for the Rule details req/res for requests for
 * Rule
 * 
 *
 */
@JsonSerialize
public class RuleDetailsJSON {

	
	/**
	 * Id of the rule master record. It is a Long rather than a long, so null means the id has not
	 * been set.
	 */
	private Long ruleMasterId;
	private Long ruleCatMasterId;//category id
	private String ruleName;
	private String ruleDesc;
	/**
	 * Priority and the active flags are held as text, so no numeric or boolean check is applied
	 * when they are set.
	 */
	private String rulePriority;
	private String ruleIsActive;
	
	/**
	 * Category fields sit beside the rule fields, so one object describes a rule together with its
	 * category.
	 */
	private String ruleCatName;
	private String ruleType;
	private String ruleCatDesc;
	private String ruleCatType;
	
	//Event Details
	private Long ruleCatMapId;
	private String lob;
	private String riskType;
	/**
	 * This flag is a separate field from ruleIsActive, so the event mapping and the rule each
	 * carry their own value.
	 */
	private String isActive;
	private String eventName;
	private String eventDesc;
	private String eventStatus;
	/**
	 * A Long like the other ids, so null means no event id was set.
	 */
	private Long eventId;  
	
	//RuleAction Details
	private String ruleFact;
	private String ruleSource;
	private String ruleCondition;
	private String ruleAction;
	
	/**
	 * Extra event data as json-simple JSONObject entries. JSONObject is a HashMap, so Jackson
	 * writes each entry as a nested JSON object of its keys.
	 */
	private List<JSONObject> eventDtls;
	
	//Getter and setter

	public Long getRuleMasterId() {
		return ruleMasterId;
	}

	public void setRuleMasterId(Long ruleMasterId) {
		this.ruleMasterId = ruleMasterId;
	}

	public Long getRuleCatMasterId() {
		return ruleCatMasterId;
	}

	public void setRuleCatMasterId(Long ruleCatMasterId) {
		this.ruleCatMasterId = ruleCatMasterId;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getRuleDesc() {
		return ruleDesc;
	}

	public void setRuleDesc(String ruleDesc) {
		this.ruleDesc = ruleDesc;
	}

	public String getRulePriority() {
		return rulePriority;
	}

	public void setRulePriority(String rulePriority) {
		this.rulePriority = rulePriority;
	}

	public String getRuleIsActive() {
		return ruleIsActive;
	}

	public void setRuleIsActive(String ruleIsActive) {
		this.ruleIsActive = ruleIsActive;
	}

	public String getRuleCatName() {
		return ruleCatName;
	}

	public void setRuleCatName(String ruleCatName) {
		this.ruleCatName = ruleCatName;
	}

	public Long getRuleCatMapId() {
		return ruleCatMapId;
	}

	public void setRuleCatMapId(Long ruleCatMapId) {
		this.ruleCatMapId = ruleCatMapId;
	}

	public String getLob() {
		return lob;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	public String getRiskType() {
		return riskType;
	}

	public void setRiskType(String riskType) {
		this.riskType = riskType;
	}

	public String getIsActive() {
		return isActive;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public String getRuleType() {
		return ruleType;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public String getRuleCatDesc() {
		return ruleCatDesc;
	}

	public void setRuleCatDesc(String ruleCatDesc) {
		this.ruleCatDesc = ruleCatDesc;
	}

	public String getRuleCatType() {
		return ruleCatType;
	}

	public void setRuleCatType(String ruleCatType) {
		this.ruleCatType = ruleCatType;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getEventDesc() {
		return eventDesc;
	}

	public void setEventDesc(String eventDesc) {
		this.eventDesc = eventDesc;
	}

	public String getEventStatus() {
		return eventStatus;
	}

	public void setEventStatus(String eventStatus) {
		this.eventStatus = eventStatus;
	}

	public Long getEventId() {
		return eventId;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public String getRuleFact() {
		return ruleFact;
	}

	public void setRuleFact(String ruleFact) {
		this.ruleFact = ruleFact;
	}

	public String getRuleSource() {
		return ruleSource;
	}

	public void setRuleSource(String ruleSource) {
		this.ruleSource = ruleSource;
	}

	public String getRuleCondition() {
		return ruleCondition;
	}

	public void setRuleCondition(String ruleCondition) {
		this.ruleCondition = ruleCondition;
	}

	public String getRuleAction() {
		return ruleAction;
	}

	public void setRuleAction(String ruleAction) {
		this.ruleAction = ruleAction;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public List<JSONObject> getEventDtls() {
		return eventDtls;
	}

	/**
	 * Keeps the caller's list reference rather than a copy. Later changes to that list change this
	 * object's eventDtls.
	 */
	public void setEventDtls(List<JSONObject> eventDtls) {
		this.eventDtls = eventDtls;
	}
	
	
}
