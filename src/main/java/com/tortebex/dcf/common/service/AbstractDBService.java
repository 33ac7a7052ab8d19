package com.tortebex.dcf.common.service;

import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * AbstractDBService, the common Hibernate lookups and writes of the DCF components. Each call
 * joins the caller's transaction, or runs in one of its own when there is none. Within an HTTP
 * request the session is the request's, so lazy collections stay readable after the call.
 *
 */
@Transactional
public abstract class AbstractDBService {

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Method getSession()
	 * 
	 * @return the Hibernate Session of the current EntityManager
	 */
	protected Session getSession() {
		return entityManager.unwrap(Session.class);
	}

	/**
	 * Method get(Class classInstance) - every row of the entity
	 * 
	 * @param classInstance
	 * @return List
	 */
	public <T> List<T> get(Class<T> classInstance)
			throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		return getList(classInstance, Collections.<String>emptyList(), Collections.emptyList());
	}

	/**
	 * Method get(Class classInstance, String paramName, Object paramValue) - the rows whose
	 * property paramName equals paramValue
	 * 
	 * @param classInstance
	 * @param paramName
	 * @param paramValue
	 * @return List
	 */
	public <T> List<T> get(Class<T> classInstance, String paramName, Object paramValue)
			throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		return getList(classInstance, Collections.singletonList(paramName), Collections.singletonList(paramValue));
	}

	/**
	 * Method getList(Class classInstance, List<String> paramName, List<Object> paramValue) - the
	 * rows that match every equality, names and values paired by position
	 * 
	 * @param classInstance
	 * @param paramName
	 * @param paramValue
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getList(Class<T> classInstance, List<String> paramName, List<Object> paramValue)
			throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		Criteria criteria = this.getSession().createCriteria(classInstance);
		for (int index = 0; index < paramName.size(); index++) {
			criteria.add(Restrictions.eq(paramName.get(index), paramValue.get(index)));
		}
		return criteria.list();
	}

	/**
	 * Method merge(Object object) - inserts or updates the object's row
	 * 
	 * @param object
	 * @return the persistent copy of object, with its generated id
	 */
	public Object merge(Object object) {
		return this.getSession().merge(object);
	}
}
