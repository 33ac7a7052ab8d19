delete from dcf_default_rule_map;
delete from dcf_rule_cat_map;
delete from dcf_rule_event_map;
delete from dcf_cat_rule_event_map;
delete from dcf_rule_mst;
delete from dcf_cat_rule_event_mst;
delete from dcf_rule_cat_mst;
insert into dcf_rule_cat_mst (irule_category_id, strcategory_name, strcategory_desc, str_category_type) values
 (1, 'Eligibility', 'Who may apply', 'UW'), (200, 'Pricing', 'Premium loadings', 'UW'), (3, 'Claims', 'Claim checks', 'CL');
insert into dcf_cat_rule_event_mst (imstr_cat_rule_event_id, strcateventname, strrcateventdesc, strisactive, ipriority) values
 (10, 'onQuote', 'Quote requested', 'A', 2), (11, 'onIssue', 'Policy issued', 'A', 1), (12, 'onLapse', 'Policy lapsed', 'I', 3);
insert into dcf_rule_mst (imstr_rule_id, strrulename, strruledesc, strrulesource, strrulefact, irule_priority, strisactive, straction, strcondition, iruleexecpriority) values
 (100, 'AgeLimit', 'Applicant age 18-65', 'age.drl', 'Applicant', '1', 'A', 'reject', 'age > 65', '5'),
 (101, 'Smoker', 'Smoker loading', 'smoker.drl', 'Applicant', '2', 'A', 'load', 'smoker', '9'),
 (102, 'Bmi', 'BMI check', 'bmi.drl', 'Applicant', '3', 'A', 'refer', 'bmi > 30', null);
insert into dcf_cat_rule_event_map (irule_cat_event_mapg_id, irule_category_id, imstr_cat_rule_event_id) values
 (1, 1, 10), (2, 200, 10), (3, 200, 11), (4, 200, 12);
insert into dcf_rule_event_map (irule_event_map_id, imstr_cat_rule_event_id, imstr_rule_id) values (1, 10, 100), (2, 11, 101), (3, 12, 102);
insert into dcf_rule_cat_map (irule_cat_mapg_id, irule_category_id, imstr_rule_id) values (nextval('dcf_rule_cat_mpg_seq'), 1, 100);
insert into dcf_default_rule_map (idefrulemapingid, irule_category_id, imstr_rule_id, imstr_cat_rule_event_id, ilob_id, i_risk_type, strisactive) values
 (1, 1, 100, 10, 'LIFE', 'STD', 'A'), (2, 200, 101, 11, 'LIFE', 'SUB', 'A'), (3, 200, 102, 10, 'HEALTH', 'STD', 'A'), (4, 1, 102, 11, 'LIFE', 'STD', 'I');
