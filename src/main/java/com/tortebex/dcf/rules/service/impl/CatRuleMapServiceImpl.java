package com.tortebex.dcf.rules.service.impl;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.dao.CatRuleMappingDao;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;
import com.tortebex.dcf.rules.service.CatRuleMappingService;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 *  CatRuleMapServiceImpl
 *
 */
@Service("catRuleMappingServ")
public class CatRuleMapServiceImpl implements CatRuleMappingService
{

	static final Logger logger = LogManager
			.getLogger(CatRuleMapServiceImpl.class.getName());
	
	@Autowired
	CatRuleMappingDao catRuleMappingDao;

	
	@Override
	public List<RuleDetailsJSON> getRuleDetails() throws DCFException 
	{
		List<RuleDetailsJSON> ruleList = new ArrayList<RuleDetailsJSON>();
		try
		{
			ruleList = catRuleMappingDao.getRuleDetails();
		}
		catch (DCFException e)
		{
			e.printStackTrace();
			throw e;
		}		
		return ruleList;		
	}
		
	/**
	 * The method joins the caller's transaction if one exists. A failure is printed and rethrown,
	 * so the proxy rolls that transaction back.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED)
	public RuleDetailsJSON saveOrUpdateRuleEntitities(RuleDetailsJSON ruleDetails,String userId) throws DCFException 
	{
		RuleDetailsJSON ruleDtlJson = new RuleDetailsJSON();
		try
		{
			ruleDtlJson = catRuleMappingDao.saveOrUpdateRuleEntitities(ruleDetails, userId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		return ruleDtlJson;
	}

	/**
	 * Both catch blocks behave the same way: the failure is printed and rethrown.
	 */
	@Override
	public RuleDetailsJSON getRuleById(Long ruleId) throws DCFException
	{
		RuleDetailsJSON ruleMasterJson = null;
		try
		{
			ruleMasterJson = catRuleMappingDao.getRuleById(ruleId);
		}
		catch (DCFException dx)
		{
			dx.printStackTrace();
			throw dx;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		return ruleMasterJson;
	}

	
	/**
	 * Only DCFException is caught here, printed and rethrown; other exceptions propagate to the
	 * caller directly.
	 */
	@Override
	public RuleDetailsJSON getCategoryById(Long catId) throws DCFException
	{
		RuleDetailsJSON catMasterJson = null;
		try
		{
			catMasterJson = catRuleMappingDao.getCategoryById(catId);
		}
		catch (DCFException dx)
		{
			dx.printStackTrace();
			throw dx;
		}		
		return catMasterJson;
	}

	
	@Override
	public List<RuleDetailsJSON> getRuleByIdList(ArrayList<Long> prdRuleIdList) throws DCFException
	{
		List<RuleDetailsJSON> ruleDtlJsonList = new ArrayList<RuleDetailsJSON>();
		try
		{
			ruleDtlJsonList = catRuleMappingDao.getRuleByIdList(prdRuleIdList);
		}
		catch (DCFException dx)
		{
			dx.printStackTrace();
			throw dx;
		}		
		return ruleDtlJsonList;
	}

	
	/**
	 * When the DAO throws DCFException, it is printed and rethrown.
	 */
	@Override
	public String[] getRuleResourceInExecOrder(String[] ruleSrc) throws DCFException {
		String[] sortedResource = null;
		try
		{
			sortedResource = catRuleMappingDao.getRuleResourceInExecOrder(ruleSrc);
		}
		catch (DCFException dx)
		{
			dx.printStackTrace();
			throw dx;
		}	
		return sortedResource;
	}

	

	/**
	 * There is no catch here, so a DCFException from the DAO reaches the caller unprinted.
	 */
	@Override
	public List<RuleDetailsJSON> getRuleListByIdList(List<Long> ruleId) throws DCFException 
	{
		return catRuleMappingDao.getRuleListByIdList(ruleId);
	}

}
