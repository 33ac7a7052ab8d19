/*
 * Master row for a rule in dcf_rule_mst, identified by a required, unique name. It holds the
 * rule's source, fact, condition, action, description, two priority values and an active flag, all
 * as text. It is the parent of default LOB/risk-type rule rows and event-rule rows, both mapped by
 * the child's ruleMaster field with full cascade and orphan removal. RuleCategoryMapping also
 * references rules but has no set here, so those rows are not removed with a rule.
 */
package com.tortebex.dcf.rules.entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.tortebex.dcf.common.entity.AbstractTimestampEntity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "dcf_rule_mst")
@JsonSerialize
public class RuleMaster {

	/**
	 * Each insert takes one value from dcf_rule_master_seq, because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "dcf_rule_master_seq")
	@SequenceGenerator(name = "dcf_rule_master_seq", sequenceName = "dcf_rule_master_seq", allocationSize = 1, initialValue = 1)
	@Column(name = "imstr_rule_id", nullable = false, unique = true)
	private Long masterRuleId;

	/**
	 * Unique and required; saving a second rule with an existing name fails at the database.
	 */
	@Column(name = "strrulename", nullable = false, unique = true)
	private String ruleName;

	@Column(name = "strrulesource", nullable = true)
	private String ruleSource;

	@Column(name = "strrulefact", nullable = true)
	private String ruleFact;

	@Column(name = "strruledesc", nullable = true)
	private String ruleDesc;

	/**
	 * Stored as a string, so sorting on it as text compares character by character and places "10"
	 * before "9"; the same holds for ruleExecutionPriority.
	 */
	@Column(name = "irule_priority", nullable = true)
	private String rulePriority;

	/**
	 * Gets 'A' from the column default only when an insert leaves the column out.
	 */
	@Column(name = "strisactive", columnDefinition = "varchar(1) default 'A'")
	private String isActive;

	@Column(name = "straction", nullable = true)
	private String ruleAction;

	@Column(name = "strcondition", nullable = true)
	private String ruleCondition;
	
	@Column(name = "iruleexecpriority", nullable = true)
	private String ruleExecutionPriority;

	@Embedded
	private AbstractTimestampEntity commonClm;

	/**
	 * Removing a mapping from this set deletes its row on flush, even though the row also belongs
	 * to a category and an event.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "ruleMaster")
	protected Set<RuleLOBRiskTypeMapping> LOBRiskTypeRuleSet = new HashSet<RuleLOBRiskTypeMapping>();

	/**
	 * Inverse of EventRuleMapping.ruleMaster. The event-rule pair must stay unique, so adding a
	 * second mapping for the same event fails when flushed.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "ruleMaster")
	protected Set<EventRuleMapping> eventRuleMap = new HashSet<EventRuleMapping>();

	public Long getMasterRuleId() {
		return masterRuleId;
	}

	public void setMasterRuleId(Long masterRuleId) {
		this.masterRuleId = masterRuleId;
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

	public AbstractTimestampEntity getCommonClm() {
		return commonClm;
	}

	public void setCommonClm(AbstractTimestampEntity commonClm) {
		this.commonClm = commonClm;
	}

	public String getIsActive() {
		return isActive;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public Set<RuleLOBRiskTypeMapping> getLOBRiskTypeRuleSet() {
		return LOBRiskTypeRuleSet;
	}

	public void setLOBRiskTypeRuleSet(Set<RuleLOBRiskTypeMapping> lOBRiskTypeRuleSet) {
		LOBRiskTypeRuleSet = lOBRiskTypeRuleSet;
	}

	public String getRuleSource() {
		return ruleSource;
	}

	public void setRuleSource(String ruleSource) {
		this.ruleSource = ruleSource;
	}

	public String getRuleFact() {
		return ruleFact;
	}

	public void setRuleFact(String ruleFact) {
		this.ruleFact = ruleFact;
	}

	public String getRuleAction() {
		return ruleAction;
	}

	public void setRuleAction(String ruleAction) {
		this.ruleAction = ruleAction;
	}

	public String getRuleCondition() {
		return ruleCondition;
	}

	public void setRuleCondition(String ruleCondition) {
		this.ruleCondition = ruleCondition;
	}

	public Set<EventRuleMapping> getEventRuleMap() {
		return eventRuleMap;
	}

	public void setEventRuleMap(Set<EventRuleMapping> eventRuleMap) {
		this.eventRuleMap = eventRuleMap;
	}

	public String getRuleExecutionPriority() {
		return ruleExecutionPriority;
	}

	public void setRuleExecutionPriority(String ruleExecutionPriority) {
		this.ruleExecutionPriority = ruleExecutionPriority;
	}

}
