/*
 * Declares no methods; the ticket log model implements it and its setClickListener returns it.
 */
package app.epoxy.models;

public interface PpvTicketLogModelBuilder {

}
