/*
 * Links one category event to one rule in dcf_rule_event_map, with the shared timestamp columns
 * embedded. Both links are required and the pair is unique, so each event-rule combination can be
 * stored only once; a duplicate insert fails at the database. CategoryEventMaster.eventRuleMap and
 * RuleMaster.eventRuleMap are the inverse sets, and this class owns the foreign keys.
 */
package com.tortebex.dcf.rules.entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.tortebex.dcf.common.entity.AbstractTimestampEntity;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "dcf_rule_event_map", uniqueConstraints = { @UniqueConstraint(columnNames = { "imstr_cat_rule_event_id",
		"imstr_rule_id" }) })
@JsonSerialize
public class EventRuleMapping {

	// Ids come from dcf_rule_event_map_seq, one sequence call per new row.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "dcf_rule_event_map_seq")
	@SequenceGenerator(name = "dcf_rule_event_map_seq", sequenceName = "dcf_rule_event_map_seq", allocationSize = 1, initialValue = 1)
	@Column(name = "irule_event_map_id", nullable = false, unique = true)
	private Long ruleEventMapId;

	// Lazily loaded, so reading the event outside an open persistence context may fail. Both this
	// field and ruleMaster must be set before flushing, because their columns are not null.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "imstr_cat_rule_event_id", nullable = false)
	protected CategoryEventMaster categoryEventMaster;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "imstr_rule_id", nullable = false)
	protected RuleMaster ruleMaster;

	@Embedded
	private AbstractTimestampEntity commonClm;

	public Long getRuleEventMapId() {
		return ruleEventMapId;
	}

	public void setRuleEventMapId(Long ruleEventMapId) {
		this.ruleEventMapId = ruleEventMapId;
	}

	public CategoryEventMaster getCategoryEventMaster() {
		return categoryEventMaster;
	}

	public void setCategoryEventMaster(CategoryEventMaster categoryEventMaster) {
		this.categoryEventMaster = categoryEventMaster;
	}

	public RuleMaster getRuleMaster() {
		return ruleMaster;
	}

	public void setRuleMaster(RuleMaster ruleMaster) {
		this.ruleMaster = ruleMaster;
	}

	public AbstractTimestampEntity getCommonClm() {
		return commonClm;
	}

	public void setCommonClm(AbstractTimestampEntity commonClm) {
		this.commonClm = commonClm;
	}

}
