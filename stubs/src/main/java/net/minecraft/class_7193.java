// Stand-in for the game's world creation context.
package net.minecraft;

public record class_7193(class_2378<class_5363> comp_1027, class_7723 comp_1028, class_7712 comp_1030) {}
