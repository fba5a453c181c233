/*
 * Mutable value type for one filter entry. equals and hashCode both use name and value, so
 * hash-based collections and List.contains merge duplicate entries.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.question;

/**
 * One entry of the question-type filter: the label shown and the type code sent (0: any type).
 * Two entries are equal when both label and code are equal, so a type listed twice by the server
 * appears once.
 */
public class QuestionFilter {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QuestionFilter)) return false;
        QuestionFilter other = (QuestionFilter) obj;
        // name is compared null-safely, so two entries with null labels and the same code are
        // equal.
        return value == other.value && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; for example, value 2 with a null name gives 31 * 2 +
        // 0 = 62.
        return 31 * value + (name == null ? 0 : name.hashCode());
    }
}
