/*
 * Holds shared string constants: key names for rule events, categories, master rules, lobId and
 * riskTypeId, plus status values and an active marker.
 */
package com.tortebex.dcf.rules.util;

public class RulesContants {
	public static final String EVENT_MSTR_ID = "catRuleEventId";
	public static final String RULE_CATEGORY_MAPPING_ID = "categoryId";
	public static final String MSTR_RULE_ID = "masterRuleId";
	public static final String STATUS = "strisactive";
	public static final String LOBNAME = "lobId";
	public static final String RISKTYPE = "riskTypeId";
	
	
	
	/**
	 * This is a set of four values rather than a key name.
	 */
	public static final String[] STATUSFILTER = new String[]{"Approved", "Released", "Published", "Completed"};
	public static final String PRDDTLSTATUS = "status";
	public static final String ISACTIVE = "isActive";
	/**
	 * This is a one-letter code, unlike the full status words above.
	 */
	public static final String ACTIVESTATUS = "A";
	
	public static final String CATEGORY_TYPE = "categoryType";
	public static final String EVENT_PRIORITY = "priority";
	public static final String EVENTID = "eventId";
	public static final String EVENTNAME = "eventName";
	public static final String EVENTDESC = "eventDesc";
}
