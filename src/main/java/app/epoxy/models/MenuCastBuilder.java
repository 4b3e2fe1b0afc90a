/*
 * Chainable setters implemented by the menu row model, where setText sets the model id and the
 * other two set the values it binds.
 */
package app.epoxy.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.setting.menu.MenuType;

public interface MenuCastBuilder {

    MenuCastBuilder setText(CharSequence p1);

    MenuCastBuilder setOnClickListener(OnModelClickListener<MenuCastModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    MenuCastBuilder setMenuType(MenuType menuType);
}
