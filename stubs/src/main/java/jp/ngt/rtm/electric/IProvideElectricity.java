// Stand-in for RTM's IProvideElectricity (electric API): not the real mod.
package jp.ngt.rtm.electric;

public interface IProvideElectricity {
	int getElectricity();

	void setElectricity(int x, int y, int z, int level);
}
