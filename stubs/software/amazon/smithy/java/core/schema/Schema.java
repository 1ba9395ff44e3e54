// Stand-in for smithy-java core, which no registry here serves.
package software.amazon.smithy.java.core.schema;

import java.util.LinkedHashMap;
import java.util.Map;
import software.amazon.smithy.model.shapes.ShapeId;
import software.amazon.smithy.model.traits.Trait;

/** A shape, or a member of a structure (then it has a target and its index in putMember order). */
public final class Schema {
    final ShapeId id;
    final Trait[] traits;
    final Schema target;
    final int memberIndex;
    final Map<String, Schema> members = new LinkedHashMap<>();

    Schema(ShapeId id, Trait[] traits, Schema target, int memberIndex) {
        this.id = id;
        this.traits = traits;
        this.target = target;
        this.memberIndex = memberIndex;
    }

    public static StructureBuilder structureBuilder(ShapeId id, Trait... traits) {
        return new StructureBuilder(new Schema(id, traits, null, -1));
    }

    public ShapeId id() {
        return id;
    }

    public int memberIndex() {
        return memberIndex;
    }

    public String memberName() {
        return id.getMember().orElse(null);
    }

    /** The named member of this structure, or of the structure this member targets. */
    public Schema member(String name) {
        Schema member = (target == null ? this : target).members.get(name);
        if (member == null) {
            throw new IllegalArgumentException("No member " + name + " in " + id);
        }
        return member;
    }

    public Schema assertMemberTargetIs(Schema expected) {
        if (target != expected) {
            throw new IllegalArgumentException(id + " does not target " + expected.id);
        }
        return this;
    }

    public static final class StructureBuilder {
        private final Schema structure;

        private StructureBuilder(Schema structure) {
            this.structure = structure;
        }

        public StructureBuilder putMember(String name, Schema target, Trait... traits) {
            Map<String, Schema> members = structure.members;
            members.put(name, new Schema(structure.id.withMember(name), traits, target, members.size()));
            return this;
        }

        public Schema build() {
            return structure;
        }
    }
}
