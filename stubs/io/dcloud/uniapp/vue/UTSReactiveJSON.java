// Stand-in for the uni-app X runtime (io.dcloud.uniapp.vue): how a reactive proxy serialises (its
// raw object). A Java interface, so that the proxies may override these with Any or Any? alike.
package io.dcloud.uniapp.vue;

public interface UTSReactiveJSON {
    default Object toJSON() {
        return Reactivity.INSTANCE.rawOf(this);
    }

    default Object toLog() {
        return Reactivity.INSTANCE.rawOf(this);
    }

    default Object toLogV2Simple() {
        return Reactivity.INSTANCE.rawOf(this);
    }
}
