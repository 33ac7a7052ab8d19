/*
 * Assigns a rule to a rule category in dcf_rule_cat_map, with the shared timestamp columns
 * embedded. The category and rule pair is unique, so a rule is placed in a given category at most
 * once. RuleCategoryMaster.categorySet is the inverse collection. RuleMaster has no such
 * collection for this type, so deleting a rule does not cascade to these rows.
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
@Table(name = "dcf_rule_cat_map", uniqueConstraints = { @UniqueConstraint(columnNames = { "irule_category_id", "imstr_rule_id" }) })
@JsonSerialize
public class RuleCategoryMapping {

	// Sequence dcf_rule_cat_mpg_seq supplies the id with a step of 1.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "dcf_rule_cat_mpg_seq")
	@SequenceGenerator(name = "dcf_rule_cat_mpg_seq", sequenceName = "dcf_rule_cat_mpg_seq", allocationSize = 1, initialValue = 1)
	@Column(name = "irule_cat_mapg_Id", nullable = false, unique = true)
	private Long ruleCatMapgId;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "irule_category_id")
	protected RuleCategoryMaster categoryMaster;

	// Both join columns allow null, unlike the required links in EventRuleMapping.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "imstr_rule_id")
	protected RuleMaster ruleMaster;

	// The embedded type's columns are stored in this same table.
	@Embedded
	private AbstractTimestampEntity commonClm;

	public Long getRuleCatMapgId() {
		return ruleCatMapgId;
	}

	public void setRuleCatMapgId(Long ruleCatMapgId) {
		this.ruleCatMapgId = ruleCatMapgId;
	}

	public RuleCategoryMaster getCategoryMaster() {
		return categoryMaster;
	}

	public void setCategoryMaster(RuleCategoryMaster categoryMaster) {
		this.categoryMaster = categoryMaster;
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
