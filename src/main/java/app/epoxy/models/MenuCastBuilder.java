package app.epoxy.models;

import x0.a.a.s0;

import app.setting.menu.MenuType;

/**
 * Chained setters for MenuCastModel; each one returns the builder.
 */
public interface MenuCastBuilder {

    MenuCastBuilder setText(CharSequence p1);

    MenuCastBuilder setOnClickListener(s0<MenuCastModel, x0.a.a.j.a> listener);

    MenuCastBuilder setMenuType(MenuType menuType);
}
