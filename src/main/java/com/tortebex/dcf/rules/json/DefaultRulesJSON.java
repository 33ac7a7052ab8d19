/*
 * Holds one default rule mapping as JSON in both directions, with one plain getter and setter per
 * property for Jackson to read and fill, so a field must keep its getter and setter to appear in
 * the JSON.
 */
package com.tortebex.dcf.rules.json;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 
 * 
 * DefaultRulesJSON This is a POJO for the default rule req/res: the request
 * carries lob and riskType, each response entry one default rule mapping
 * 
 *
 */
@JsonSerialize
public class DefaultRulesJSON {

	/**
	 * Id of the default mapping row itself, apart from the ruleId, catId and eventId it joins
	 * together.
	 */
	private Long defRuleId;
	private Long catId;
	private String catName;
	private Long ruleId;
	private String ruleName;
	private String ruleDesc;
	private Long eventId;
	private String eventName;
	/**
	 * With riskType, the only inputs a request needs; the remaining fields can be left out of a
	 * request body.
	 */
	private String lob;
	private String riskType;
	/**
	 * Kept as text rather than a boolean, so the flag value passes through unchanged.
	 */
	private String isActive;
	
	//Getter and setter

	public Long getDefRuleId() {
		return defRuleId;
	}

	public void setDefRuleId(Long defRuleId) {
		this.defRuleId = defRuleId;
	}

	public Long getCatId() {
		return catId;
	}

	public void setCatId(Long catId) {
		this.catId = catId;
	}

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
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

	public Long getEventId() {
		return eventId;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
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
}
