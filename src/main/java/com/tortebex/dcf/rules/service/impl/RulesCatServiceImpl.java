package com.tortebex.dcf.rules.service.impl;

import com.tortebex.dcf.common.exception.DCFException;
import com.tortebex.dcf.rules.dao.RuleCatMasterDao;
import com.tortebex.dcf.rules.entity.RuleMaster;
import com.tortebex.dcf.rules.json.RuleDetailsJSON;
import com.tortebex.dcf.rules.service.RulesCatService;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * RulesCatServiceImpl
 *
 */
@Service("rulesCatServ")
public class RulesCatServiceImpl implements RulesCatService {

	static final Logger logger = LogManager
			.getLogger(RulesCatServiceImpl.class.getName());
	
	@Autowired
	RuleCatMasterDao ruleCatMasterDao;

	/**
	 * Any exception is printed and rethrown.
	 */
	@Override
	public List<RuleDetailsJSON> getRuleCategories() throws DCFException {
		
		List<RuleDetailsJSON> ruleJson = new ArrayList<RuleDetailsJSON>();

		try
		{
			ruleJson = ruleCatMasterDao.getRuleCategories();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}

		return ruleJson;
	}

	@Override
	public RuleMaster getMasterRule(Long ruleMasterId) throws DCFException
	{
		// If the DAO throws, the failure is printed and rethrown. A null from the DAO, for an
		// unknown id, is passed through unchanged.
		RuleMaster ruleMaster = new RuleMaster();

		try
		{
			ruleMaster = ruleCatMasterDao.getRuleById(ruleMasterId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}

		return ruleMaster;
	}

}
