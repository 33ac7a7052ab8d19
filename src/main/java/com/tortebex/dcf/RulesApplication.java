package com.tortebex.dcf;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 
 * RulesApplication starts the rules service; the scan from this package finds the rules and
 * common beans.
 *
 */
@SpringBootApplication
public class RulesApplication {

	public static void main(String[] args) {
		SpringApplication.run(RulesApplication.class, args);
	}
}
