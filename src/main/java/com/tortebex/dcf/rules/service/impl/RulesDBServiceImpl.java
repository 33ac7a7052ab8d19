/*
 * Runs Hibernate Criteria queries on the session supplied by AbstractDBService. Each method
 * creates a Criteria for the given entity class, adds equality or IN restrictions by property
 * name, and optionally sorts. It returns the raw criteria.list() result, which callers must cast
 * to the entity type. The two getListOrderBy overloads print and rethrow failures; the other
 * methods let exceptions propagate unprinted.
 */
package com.tortebex.dcf.rules.service.impl;

import com.tortebex.dcf.common.service.AbstractDBService;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

/**
 * 
 *  
 * Criteria based database lookups for the Rule component
 *
 */

@Service("rulesDBServiceImpl")
public class RulesDBServiceImpl extends AbstractDBService
{

	static final Logger logger = LogManager
			.getLogger(RulesDBServiceImpl.class.getName());

	/**
	 * Applies an equality filter on one entity property and sorts ascending by orderByColm. Both
	 * names are property names of classInstance. Anything thrown is printed and rethrown.
	 */
	public List<? extends Object> getListOrderBy(Class classInstance,
			String paramName, Object paramValue, String orderByColm)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException
	{
		List retList = null;
		try
		{

			Criteria criteria = this.getSession().createCriteria(classInstance);

			criteria.add(Restrictions.eq(paramName, paramValue));
			criteria.addOrder(Order.asc(orderByColm));
			retList = criteria.list();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}

		return retList;
	}

	/**
	 * Same lookup with several equality filters combined by AND. Anything thrown is printed and
	 * rethrown.
	 */
	public List<? extends Object> getListOrderBy(Class classInstance,
			List<String> paramName, List<Object> paramValue, String orderByColm)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException
	{
		List retList = null;
		try
		{
			Criteria criteria = this.getSession().createCriteria(classInstance);
			// Filters are paired by index, so paramValue needs at least as many entries as
			// paramName. For example, names [lob, riskType] with values [A, B] yield lob = A AND
			// riskType = B. A shorter paramValue throws IndexOutOfBoundsException, which is
			// printed and rethrown. An empty paramName adds no filter and returns every row,
			// sorted.
			for (int index = 0; index < paramName.size(); index++)
			{
				criteria.add(Restrictions.eq(paramName.get(index),
						paramValue.get(index)));
			}
			criteria.addOrder(Order.asc(orderByColm));
			retList = criteria.list();
			return retList;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * Combines one equality filter on conditionalField with an IN filter on paramName. Sorting is
	 * ascending and is skipped when orderByColm is null or empty.
	 */
	public List<? extends Object> getListUsingInWithOrder(Class classInstance,
			String paramName, List<Object> paramValue, String orderByColm,
			String conditionalField, Object conditionalStatus) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException
	{


		Criteria criteria = this.getSession().createCriteria(classInstance);
		criteria.add(Restrictions.eq(conditionalField, conditionalStatus)).add(
				Restrictions.in(paramName, paramValue.toArray()));
		if (orderByColm!=null && !orderByColm.isEmpty())
			criteria.addOrder(Order.asc(orderByColm));

		List retList = criteria.list();
		return retList;
	}
	
	/**
	 * Like the method above but without the equality filter, and sorted descending when a column
	 * is given.
	 */
	public List<? extends Object> getListUsingInWithOrderDesc(Class classInstance,
			String paramName, List<? extends Object> paramValue, String orderByColm) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException
	{


		Criteria criteria = this.getSession().createCriteria(classInstance);
		criteria.add(Restrictions.in(paramName, paramValue.toArray()));
		if (orderByColm!=null && !orderByColm.isEmpty())
			criteria.addOrder(Order.desc(orderByColm));

		List retList = criteria.list();
		return retList;
	}
	

	/**
	 * Applies an IN filter only, with no ordering, so rows come back in whatever order the
	 * database returns them.
	 */
	public List<? extends Object> getListUsingInL(Class classInstance,
			String paramName, List<Long> paramValue)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException
	{
		List retList = null;
		try
		{
			Criteria criteria = this.getSession().createCriteria(classInstance);
			criteria.add(Restrictions.in(paramName, paramValue.toArray()));
			retList = criteria.list();
			return retList;
		}
		catch (Exception e)
		{
			throw e;
		}

	}

}
