/*
 * Holds a tournament lobby's filter and sort choices as independent boolean flags, each read and
 * written through its own accessor. Every flag starts false. Nothing here ties one flag to
 * another, so callers decide how combinations are applied. The Cloneable marker lets Object.clone
 * copy the model field by field, and because every field is a primitive boolean, such a copy
 * shares no state with the original.
 */
package com.pelnetec.lobby.filters;

public class TourneyFilterModel implements Cloneable{
    /**
     * Each field defaults to false, so a freshly built model has no category, status or sort
     * option selected.
     */
    private boolean cash =false;
    private boolean freeroll=false;
    private boolean knockout=false;
    private boolean special=false;
    private boolean acepoints=false;
    private boolean beginner=false;
    private boolean registered=false;
    private boolean rally=false;
    private boolean announced=false;
    private boolean registering=false;
    private boolean running=false;
    private boolean completed=false;
    private boolean full=false;
    /**
     * The sort flags are not mutually exclusive here, so sort_high_to_low and Sort_low_to_high can
     * both be true; any precedence between them is left to whoever reads the model.
     */
    private boolean sort_high_to_low=false;
    /**
     * The capital S belongs to the field name itself; setSortLowToHigh and isSortLowToHigh are its
     * only accessors.
     */
    private boolean Sort_low_to_high=false;
    private boolean lateRegister=false;
    /**
     * The upper-case field is reached only through setSng and isSng, and toString prints it under
     * the lower-case key sng.
     */
    private boolean SNG=false;
    private boolean sort_entry=false;
    private boolean sort_noofplayers=false;
    private boolean sort_regplayers=false;

    /**
     * This reader for sort_regplayers uses a get prefix while the other flags use is, so code
     * looking for isSortRegplayers will not find it.
     */
    public boolean getSortRegplayers() {
        return sort_regplayers;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setAcepoints(boolean acepoints) {
        this.acepoints = acepoints;
    }

    public void setAnnounced(boolean announced) {
        this.announced = announced;
    }

    public void setBeginner(boolean beginner) {
        this.beginner = beginner;
    }

    public void setCash(boolean cash) {
        this.cash = cash;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setFreeroll(boolean freeroll) {
        this.freeroll = freeroll;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public void setKnockout(boolean knockout) {
        this.knockout = knockout;
    }

    public void setLateRegister(boolean lateRegister) {
        this.lateRegister = lateRegister;
    }

    public void setRally(boolean rally) {
        this.rally = rally;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setRegistering(boolean registering) {
        this.registering = registering;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * The parameter is named sng, but it writes the upper-case SNG field.
     */
    public void setSng(boolean sng) {
        this.SNG = sng;
    }

    public void setSortEntry(boolean sort_entry) {
        this.sort_entry = sort_entry;
    }

    public void setSortHighToLow(boolean sort_high_to_low) {
        this.sort_high_to_low = sort_high_to_low;
    }

    public void setSortLowToHigh(boolean sort_low_to_high) {
        this.Sort_low_to_high = sort_low_to_high;
    }

    public void setSortNoofplayers(boolean sort_noofplayers) {
        this.sort_noofplayers = sort_noofplayers;
    }

    public void setSortRegplayers(boolean sort_regplayers) {
        this.sort_regplayers = sort_regplayers;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public boolean isAcepoints() {
        return acepoints;
    }

    public boolean isAnnounced() {
        return announced;
    }

    public boolean isBeginner() {
        return beginner;
    }

    public boolean isCash() {
        return cash;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isFreeroll() {
        return freeroll;
    }

    public boolean isFull() {
        return full;
    }

    public boolean isKnockout() {
        return knockout;
    }

    public boolean isLateRegister() {
        return lateRegister;
    }

    public boolean isRally() {
        return rally;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isRegistering() {
        return registering;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public String toString() {
        // The string lists all twenty flags in a single line for logging; the key order differs
        // from the declaration order, with rally last.
        return "TourneyFilterModel{" +
                "cash=" + cash +
                ", freeroll=" + freeroll +
                ", knockout=" + knockout +
                ", special=" + special +
                ", acepoints=" + acepoints +
                ", beginner=" + beginner +
                ", registered=" + registered +
                ", announced=" + announced +
                ", registering=" + registering +
                ", running=" + running +
                ", completed=" + completed +
                ", full=" + full +
                ", sng=" + SNG +
                ", sort_high_to_low=" + sort_high_to_low +
                ", Sort_low_to_high=" + Sort_low_to_high +
                ", lateRegister=" + lateRegister +
                ", sort_entry=" + sort_entry +
                ", sort_noofplayers=" + sort_noofplayers +
                ", sort_regplayers=" + sort_regplayers +
                ", rally=" + rally +
                '}';
    }

    public boolean isSng() {
        return SNG;
    }

    public boolean isSortEntry() {
        return sort_entry;
    }

    public boolean isSortHighToLow() {
        return sort_high_to_low;
    }

    public boolean isSortLowToHigh() {
        return Sort_low_to_high;
    }

    public boolean isSortNoofplayers() {
        return sort_noofplayers;
    }
}
