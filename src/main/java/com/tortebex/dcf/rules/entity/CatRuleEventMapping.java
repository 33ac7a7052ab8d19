/*
 * Persists one link row between a rule category and a category event in dcf_cat_rule_event_map,
 * along with the shared timestamp columns. RuleCategoryMaster.categoryEventSet and
 * CategoryEventMaster.categoryEventSet both point back here through mappedBy, so this class owns
 * both foreign keys. A link is written only when its own references are set, not when it is merely
 * added to a parent's set.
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

@Entity
@Table(name = "dcf_cat_rule_event_map")
@JsonSerialize
public class CatRuleEventMapping {

	/**
	 * Drawn from dcf_cat_rule_event_map_seq, one sequence value per insert, since allocationSize
	 * is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "dcf_cat_rule_event_map_seq")
	@SequenceGenerator(name = "dcf_cat_rule_event_map_seq", sequenceName = "dcf_cat_rule_event_map_seq", allocationSize = 1, initialValue = 1)
	@Column(name = "irule_cat_event_mapg_id", nullable = false, unique = true)
	private Long ruleCatEventMapgId;

	/**
	 * Both join columns may be null and no unique constraint covers the pair, so the same category
	 * and event can be linked by more than one row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "irule_category_id")
	protected RuleCategoryMaster categoryMaster;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "imstr_cat_rule_event_id")
	protected CategoryEventMaster categoryEventMaster;

	/**
	 * The embedded type's columns are stored in this same table.
	 */
	@Embedded
	private AbstractTimestampEntity commonClm;

	public Long getRuleCatEventMapgId() {
		return ruleCatEventMapgId;
	}

	public void setRuleCatEventMapgId(Long ruleCatEventMapgId) {
		this.ruleCatEventMapgId = ruleCatEventMapgId;
	}

	public RuleCategoryMaster getCategoryMaster() {
		return categoryMaster;
	}

	public void setCategoryMaster(RuleCategoryMaster categoryMaster) {
		this.categoryMaster = categoryMaster;
	}

	public CategoryEventMaster getCategoryEventMaster() {
		return categoryEventMaster;
	}

	public void setCategoryEventMaster(CategoryEventMaster categoryEventMaster) {
		this.categoryEventMaster = categoryEventMaster;
	}

	public AbstractTimestampEntity getCommonClm() {
		return commonClm;
	}

	public void setCommonClm(AbstractTimestampEntity commonClm) {
		this.commonClm = commonClm;
	}

}
