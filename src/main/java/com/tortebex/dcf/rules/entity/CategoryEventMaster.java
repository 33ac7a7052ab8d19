/*
 * Master row for a category event in dcf_cat_rule_event_mst, with a unique name and a unique,
 * required priority. It is the parent of three link types: category-event rows, default
 * LOB/risk-type rule rows and event-rule rows, each mapped by the child's categoryEventMaster
 * field. Every collection cascades all operations and removes orphans, so deleting an event
 * deletes its link rows, and dropping a row from one of the sets deletes that row on flush.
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
@Table(name = "dcf_cat_rule_event_mst")
@JsonSerialize
public class CategoryEventMaster {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "dcf_cat_rule_event_seq")
	@SequenceGenerator(name = "dcf_cat_rule_event_seq", sequenceName = "dcf_cat_rule_event_seq", allocationSize = 1, initialValue = 1)
	@Column(name = "imstr_cat_rule_event_id", nullable = false, unique = true)
	private Long catRuleEventId;

	@Column(name = "strcateventname", unique = true)
	private String catEventName;

	@Column(name = "strrcateventdesc", nullable = true)
	private String catEventDesc;

	/**
	 * 'A' is a database default, applied only when an insert leaves the column out;
	 * columnDefinition matters only when the schema is generated from this mapping.
	 */
	@Column(name = "strisactive", columnDefinition = "varchar(1) default 'A'")
	private String isActive;

	/**
	 * No two events may share a priority, so exchanging the priorities of two events inside one
	 * flush can hit the unique constraint unless a free value is used in between.
	 */
	@Column(name = "ipriority", nullable = false, unique = true)
	private Long priority;

	/**
	 * Inverse side: the foreign key is written from CatRuleEventMapping.categoryEventMaster, so a
	 * mapping added here must also point back to this event.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "categoryEventMaster")
	protected Set<CatRuleEventMapping> categoryEventSet = new HashSet<CatRuleEventMapping>();

	/**
	 * Removing an entry here deletes that default rule mapping row, even though the same row is
	 * also referenced by a category and a rule.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "categoryEventMaster")
	protected Set<RuleLOBRiskTypeMapping> defLobRiskRuleSet = new HashSet<RuleLOBRiskTypeMapping>();

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "categoryEventMaster")
	protected Set<EventRuleMapping> eventRuleMap = new HashSet<EventRuleMapping>();

	@Embedded
	private AbstractTimestampEntity commonClm;

	public Long getCatRuleEventId() {
		return catRuleEventId;
	}

	public void setCatRuleEventId(Long catRuleEventId) {
		this.catRuleEventId = catRuleEventId;
	}

	public String getCatEventName() {
		return catEventName;
	}

	public void setCatEventName(String catEventName) {
		this.catEventName = catEventName;
	}

	public String getCatEventDesc() {
		return catEventDesc;
	}

	public void setCatEventDesc(String catEventDesc) {
		this.catEventDesc = catEventDesc;
	}

	public String getIsActive() {
		return isActive;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public AbstractTimestampEntity getCommonClm() {
		return commonClm;
	}

	public void setCommonClm(AbstractTimestampEntity commonClm) {
		this.commonClm = commonClm;
	}

	public Set<CatRuleEventMapping> getCategoryEventSet() {
		return categoryEventSet;
	}

	public void setCategoryEventSet(Set<CatRuleEventMapping> categoryEventSet) {
		this.categoryEventSet = categoryEventSet;
	}

	public Set<RuleLOBRiskTypeMapping> getDefLobRiskRuleSet() {
		return defLobRiskRuleSet;
	}

	public void setDefLobRiskRuleSet(Set<RuleLOBRiskTypeMapping> defLobRiskRuleSet) {
		this.defLobRiskRuleSet = defLobRiskRuleSet;
	}

	public Long getPriority() {
		return priority;
	}

	public void setPriority(Long priority) {
		this.priority = priority;
	}

	/**
	 * Exposes eventRuleMap under a different name; the setter below replaces the same field.
	 */
	public Set<EventRuleMapping> getEventSet() {
		return eventRuleMap;
	}

	public void setEventSet(Set<EventRuleMapping> eventRuleMap) {
		this.eventRuleMap = eventRuleMap;
	}

}
