/*
 * Master row for a rule category in dcf_rule_cat_mst, identified by a required, unique name and
 * carrying an optional type and description. It is the parent of three link types: category-rule
 * rows, default LOB/risk-type rule rows and category-event rows, each joined through the child's
 * categoryMaster field. All three sets cascade every operation and remove orphans, so deleting a
 * category removes its link rows.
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
@Table(name = "dcf_rule_cat_mst")
@JsonSerialize
public class RuleCategoryMaster {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "dcf_rule_category_seq")
	@SequenceGenerator(name = "dcf_rule_category_seq", sequenceName = "dcf_rule_category_seq", allocationSize = 1, initialValue = 1)
	@Column(name = "irule_category_id", nullable = false, unique = true)
	private Long categoryId;

	/**
	 * Required and unique: the database rejects a second category with the same name.
	 */
	@Column(name = "strcategory_name", nullable = false, unique = true)
	private String categoryName;

	@Column(name = "strcategory_desc")
	private String categoryDesc;
	
	@Column(name = "str_category_type")
	private String categoryType;

	/**
	 * Inverse side owned by RuleCategoryMapping.categoryMaster; adding a mapping here without
	 * setting its categoryMaster leaves the foreign key empty.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "categoryMaster")
	protected Set<RuleCategoryMapping> categorySet = new HashSet<RuleCategoryMapping>();

	/**
	 * Removing an entry from this set deletes that default rule mapping row on flush, even though
	 * the row is also referenced by a rule and an event.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "categoryMaster")
	protected Set<RuleLOBRiskTypeMapping> LOBRisktypeCatSet = new HashSet<RuleLOBRiskTypeMapping>();

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "categoryMaster")
	protected Set<CatRuleEventMapping> categoryEventSet = new HashSet<CatRuleEventMapping>();

	@Embedded
	private AbstractTimestampEntity commonClm;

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

	public AbstractTimestampEntity getCommonClm() {
		return commonClm;
	}

	public void setCommonClm(AbstractTimestampEntity commonClm) {
		this.commonClm = commonClm;
	}

	/**
	 * Returns the same set as getCategorySet, and the setter below assigns the same field, so both
	 * property names read and write one collection.
	 */
	public Set<RuleCategoryMapping> getCategoryMappingList() {
		return categorySet;
	}

	public void setCategoryMappingList(Set<RuleCategoryMapping> categorySet) {
		this.categorySet = categorySet;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public Set<RuleCategoryMapping> getCategorySet() {
		return categorySet;
	}

	public void setCategorySet(Set<RuleCategoryMapping> categorySet) {
		this.categorySet = categorySet;
	}

	public Set<RuleLOBRiskTypeMapping> getLOBRisktypeCatSet() {
		return LOBRisktypeCatSet;
	}

	/**
	 * Replaces the set instance itself. The fields start as empty sets, so they are null only if a
	 * caller passes null.
	 */
	public void setLOBRisktypeCatSet(Set<RuleLOBRiskTypeMapping> lOBRisktypeCatSet) {
		LOBRisktypeCatSet = lOBRisktypeCatSet;
	}

	public Set<CatRuleEventMapping> getCategoryEventSet() {
		return categoryEventSet;
	}

	public void setCategoryEventSet(Set<CatRuleEventMapping> categoryEventSet) {
		this.categoryEventSet = categoryEventSet;
	}
}
