/*
 * Models one service entry with its sub-services, an observable loading flag and an expansion flag
 * for binding. Its link is built from the service key, and its identity is the service id alone.
 */
package app.assistant.model;

import androidx.databinding.ObservableBoolean;

import java.util.List;
import java.util.Objects;

public class ServiceCard extends BaseCard {

    public String serviceId;
    public List<PollOption> services;

    public ObservableBoolean loading;
    /** Whether the card shows all its services instead of the first ones. */
    public ObservableBoolean expandedFlag = new ObservableBoolean(false);
    /** Position of the card in its section's list. */
    public int position;

    public ServiceCard(String iconUrl, String label, String status, List<PollOption> services, String serviceDao, String serviceId) {
        this.title = iconUrl;
        this.subtitle = label;
        this.detail = status;
        this.services = services;
        this.key = serviceDao;
        // Puts the key after the service path. A null serviceDao produces the text "null" there,
        // because %s formats null that way.
        this.link = String.format("sc://service/%s", serviceDao);
        this.serviceId = serviceId;
        loading = new ObservableBoolean(false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceCard that = (ServiceCard) o;
        // Only serviceId is compared, so two cards for the same service are equal even when their
        // titles or loading states differ.
        return Objects.equals(serviceId, that.serviceId);
    }

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }

    public void setExpandedFlag(boolean expanded) {
        expandedFlag.set(expanded);
    }

}
