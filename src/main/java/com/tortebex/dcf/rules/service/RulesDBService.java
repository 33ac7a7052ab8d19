package com.tortebex.dcf.rules.service;

/**
 * 
 * This is the interface for Rule component
 *
 */
public interface RulesDBService {

}
