/*
 * Carries a login check response, made of a message string and a numeric message type, each with a
 * getter and setter named after its snake_case field.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class LoginCheckItem extends Item {
    private String login_message;
    private long message_type;

    public String getLogin_message() {
        return login_message;
    }

    public void setLogin_message(String login_message) {
        this.login_message = login_message;
    }

    public long getMessage_type() {
        return message_type;
    }

    public void setMessage_type(long message_type) {
        this.message_type = message_type;
    }
}
