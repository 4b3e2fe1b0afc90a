package app.base

import app.nav.AdPermissionHandler
import app.nav.MainRouter
import app.nav.MessageRouter
import app.nav.NavigatorActions
import app.nav.ProfileRouter

/**
 * The in-app URL router under the name the DI definition uses; routing is [WebUrlRouter]'s.
 */
class FenroNorUrlRouter(
    mainRouter: MainRouter,
    profileRouter: ProfileRouter,
    messageRouter: MessageRouter,
    alternateScreenRouter: NavigatorActions,
) : AdPermissionHandler by WebUrlRouter(mainRouter, profileRouter, messageRouter, alternateScreenRouter)
