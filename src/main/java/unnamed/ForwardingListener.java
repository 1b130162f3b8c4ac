package unnamed;

public final class ForwardingListener implements EventListener {
    public final EventHost owner;

    public ForwardingListener(EventHost eventHost) {
        this.owner = eventHost;
    }

    @Override
    public final void onEvent(ListenerEvent listenerEvent, EventHost eventHost) {
        this.owner.getClass();
    }
}
