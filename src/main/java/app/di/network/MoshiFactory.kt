package app.di.network

import x0.h.a.y

object MoshiFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, y> {
    override fun invoke(scope: e1.a.c.m.a, parameters: e1.a.c.j.a): y {
        val builder: y.a = y.a()
        val adapterFactory = x0.h.a.b0.a.b()
        // inserts the factory after the ones added before it
        builder.a.add(builder.b++, adapterFactory)
        return y(builder)
    }
}
