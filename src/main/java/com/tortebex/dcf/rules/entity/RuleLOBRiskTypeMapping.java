/*
 * Default rule assignment stored in dcf_default_rule_map. Each row ties a rule to a category and a
 * category event, and tags it with LOB and risk-type identifiers plus an active flag. None of the
 * three links is required and no unique constraint is declared. Each link has an inverse set with
 * cascade and orphan removal on RuleCategoryMaster, RuleMaster and CategoryEventMaster, so
 * deleting any one of those parents deletes the rows that reference it.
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
@Table(name = "dcf_default_rule_map")
@JsonSerialize
public class RuleLOBRiskTypeMapping {

	/**
	 * Ids are drawn one at a time from dcf_lob_risk_rule_mapg_seq.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "dcf_lob_risk_rule_mapg_seq")
	@SequenceGenerator(name = "dcf_lob_risk_rule_mapg_seq", sequenceName = "dcf_lob_risk_rule_mapg_seq", allocationSize = 1, initialValue = 1)
	@Column(name = "idefrulemapingid", nullable = false, unique = true)
	private Long defRuleMappingId;

	/**
	 * All three many-to-one links load lazily and are written from this side; the parents' sets
	 * only mirror them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "irule_category_id")
	protected RuleCategoryMaster categoryMaster;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "imstr_rule_id")
	protected RuleMaster ruleMaster;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "imstr_cat_rule_event_id")
	protected CategoryEventMaster categoryEventMaster;

	/**
	 * Held as text rather than as a reference to another entity, so no relation mapping checks the
	 * value; the same holds for riskTypeId.
	 */
	@Column(name = "ILOB_id")
	private String lobId;

	@Column(name = "i_risk_type")
	private String riskTypeId;

	/**
	 * The 'A' default is a column default, used only when an insert omits the column.
	 */
	@Column(name = "strisactive", columnDefinition = "varchar(1) default 'A'")
	private String isActive;

	@Embedded
	private AbstractTimestampEntity commonClm;

	public Long getDefRuleMappingId() {
		return defRuleMappingId;
	}

	public void setDefRuleMappingId(Long defRuleMappingId) {
		this.defRuleMappingId = defRuleMappingId;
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

	public String getLobId() {
		return lobId;
	}

	public void setLobId(String lobId) {
		this.lobId = lobId;
	}

	public String getRiskTypeId() {
		return riskTypeId;
	}

	public void setRiskTypeId(String riskTypeId) {
		this.riskTypeId = riskTypeId;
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

	public CategoryEventMaster getCategoryEventMaster() {
		return categoryEventMaster;
	}

	public void setCategoryEventMaster(CategoryEventMaster categoryEventMaster) {
		this.categoryEventMaster = categoryEventMaster;
	}

}
