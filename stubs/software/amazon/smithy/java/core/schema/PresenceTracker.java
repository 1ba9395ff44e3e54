// Stand-in for smithy-java core, which no registry here serves.
package software.amazon.smithy.java.core.schema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import software.amazon.smithy.model.traits.RequiredTrait;

/** Tracks which members of a structure a builder has set, and checks its required ones. */
public final class PresenceTracker {
    private final List<Schema> required = new ArrayList<>();
    private final Set<Schema> set = new HashSet<>();

    private PresenceTracker(Schema structure) {
        for (Schema member : structure.members.values()) {
            if (Arrays.stream(member.traits).anyMatch(RequiredTrait.class::isInstance)) {
                required.add(member);
            }
        }
    }

    public static PresenceTracker of(Schema structure) {
        return new PresenceTracker(structure);
    }

    public void setMember(Schema member) {
        set.add(member);
    }

    public boolean checkMember(Schema member) {
        return set.contains(member);
    }

    public boolean allSet() {
        return set.containsAll(required);
    }

    public void validate() {
        List<String> missing = required.stream().filter(m -> !set.contains(m)).map(Schema::memberName).toList();
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required members: " + missing);
        }
    }
}
