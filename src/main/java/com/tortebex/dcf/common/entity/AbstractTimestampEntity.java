package com.tortebex.dcf.common.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 
 * AbstractTimestampEntity, the audit columns that every entity embeds: who created and last
 * updated the row, and when.
 *
 */
@Embeddable
public class AbstractTimestampEntity {

	@Column(name = "strcreatedby")
	private String createdBy;

	@Column(name = "strupdatedby")
	private String updatedBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "dtcreated", updatable = false)
	private Date createdDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "dtupdated")
	private Date updatedDate;

	/**
	 * Method onCreate() - stamps both times when the owning row is inserted
	 */
	@PrePersist
	void onCreate() {
		createdDate = new Date();
		updatedDate = createdDate;
	}

	/**
	 * Method onUpdate() - stamps the updated time when the owning row is updated
	 */
	@PreUpdate
	void onUpdate() {
		updatedDate = new Date();
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
}
