package com.tortebex.dcf.rules.json;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.json.simple.JSONObject;

/**
 * 
 * 
 * CatEventRuleDetails This is a POJO for the response of a category with its
 * events and each event's rules
 * 
 *
 */
@JsonSerialize
public class CatEventRuleDetails {

	private Long categoryId;
	private String categoryName;
	private String categoryDesc;
	
	/**
	 * One JSONObject per event: eventId, eventName, eventDesc and its ruleList.
	 */
	private List<JSONObject> eventRuleList;
	
	//Getter and setter

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryDesc() {
		return categoryDesc;
	}

	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}

	public List<JSONObject> getEventRuleList() {
		return eventRuleList;
	}

	public void setEventRuleList(List<JSONObject> eventRuleList) {
		this.eventRuleList = eventRuleList;
	}
}
