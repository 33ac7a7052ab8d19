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
		}		
		return ruleList;		
	}
		
	/**
	 * The method joins the caller's transaction if one exists. Because exceptions are caught
	 * inside, the proxy sees a normal return.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED)
	public RuleDetailsJSON saveOrUpdateRuleEntitities(RuleDetailsJSON ruleDetails,String userId) throws DCFException 
	{
		// On failure the caller gets this new, all-null RuleDetailsJSON, not null.
		RuleDetailsJSON ruleDtlJson = new RuleDetailsJSON();
		try
		{
			ruleDtlJson = catRuleMappingDao.saveOrUpdateRuleEntitities(ruleDetails, userId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ruleDtlJson;
	}

	/**
	 * Both catch blocks behave the same way: null is returned whenever the lookup throws.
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
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ruleMasterJson;
	}

	
	/**
	 * Only DCFException is caught here; other exceptions propagate to the caller.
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
		}		
		return ruleDtlJsonList;
	}

	
	/**
	 * When the DAO throws DCFException, null is returned, not the input array.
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
		}	
		return sortedResource;
	}

	

	/**
	 * There is no catch here, so a DCFException from the DAO reaches the caller, unlike the other
	 * lookups in this class.
	 */
	@Override
	public List<RuleDetailsJSON> getRuleListByIdList(List<Long> ruleId) throws DCFException 
	{
		return catRuleMappingDao.getRuleListByIdList(ruleId);
	}

}
