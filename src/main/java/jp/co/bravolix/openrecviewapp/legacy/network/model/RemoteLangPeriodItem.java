/*
 * Subclass of PremiumAppealPeriodItem that adds nothing; isInDate comes from the parent.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class RemoteLangPeriodItem extends PremiumAppealPeriodItem {}
