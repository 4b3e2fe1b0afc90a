/*
 * One parsed verdict per order, made of the order id, a status and a message.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The server's verdict on one store purchase; a non-zero status marks a purchase it refused, with
 * the message to show.
 */
public class BillingPurchaseItem extends Item {
    private String orderId;
    private int status;
    private String message;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isError() {
        // Any non-zero value, negative included, counts as an error. A missing status defaults to
        // 0 and so counts as accepted.
        return status != 0;
    }

    public String getMessage() {
        return message;
    }
}
