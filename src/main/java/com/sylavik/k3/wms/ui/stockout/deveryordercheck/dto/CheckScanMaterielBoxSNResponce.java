/*
 * Models the reply to a box serial-number scan check as a tree of plain data holders with no logic
 * of their own. The root pairs one ScanPnDtoBean summary with a list of BoxInfoBean entries. The
 * summary nests lists of ScanOrderItemDtosBean and ScanMatInfoDtosBean rows, and each material row
 * can hold one MaterialBean. Every field has a bean-style get/set (or is/set) pair named after it,
 * so a property-based mapper sees the same names as the fields. Nothing here validates, copies or
 * derives values: lists are stored and handed back by reference, primitive numbers start at 0,
 * booleans at false and everything else at null.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

import java.util.List;

/**
 * Root of the tree. Both members stay null until set, so code reading a partly filled reply must
 * check getScanPnDto and getBoxInfo for null before walking into them.
 */
public class CheckScanMaterielBoxSNResponce {
    /**
     * A single summary object, not a list, so the reply carries at most one set of totals however
     * many boxes boxInfo lists.
     */
    private ScanPnDtoBean scanPnDto;
    /**
     * setBoxInfo keeps the caller's list object itself. Later adds or removes on that list show up
     * through getBoxInfo, and an empty list stays distinct from null.
     */
    private List<BoxInfoBean> boxInfo;

    public ScanPnDtoBean getScanPnDto() {
        return scanPnDto;
    }

    public void setScanPnDto(ScanPnDtoBean scanPnDto) {
        this.scanPnDto = scanPnDto;
    }

    public List<BoxInfoBean> getBoxInfo() {
        return boxInfo;
    }

    public void setBoxInfo(List<BoxInfoBean> boxInfo) {
        this.boxInfo = boxInfo;
    }

    /**
     * Holds the running totals and detail rows for the scan. The three quantities and allFinished
     * are written separately, and no code here keeps them in step. For example, allFinished can
     * read true while sumCheckQty is 3 and sumQty is 5.
     */
    public static class ScanPnDtoBean {
        /**
         * Quantities are doubles, so fractional values can pick up rounding error: 0.1 + 0.2 gives
         * 0.30000000000000004, and an exact == test against 0.3 fails.
         */
        private double sumQty;
        private double sumCheckQty;
        private double scanQty;
        /**
         * Read through isAllFinished rather than getAllFinished, the bean form for a primitive
         * boolean, so the property is still named allFinished. It defaults to false.
         */
        private boolean allFinished;
        /**
         * Free-form text; no set of allowed codes is checked here.
         */
        private String resultCode;
        /**
         * Each of these lists may be null or empty. Neither row type holds a reference to the
         * other, so matching an order-item row to a material row is left to the caller.
         */
        private List<ScanOrderItemDtosBean> scanOrderItemDtos;
        private List<ScanMatInfoDtosBean> scanMatInfoDtos;
        /**
         * The wildcard element type means code using getFinishedDOID can read entries only as
         * Object and cannot add anything but null. The real element type is fixed by whoever built
         * the list.
         */
        private List<?> finishedDOID;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public boolean isAllFinished() {
            return allFinished;
        }

        public void setAllFinished(boolean allFinished) {
            this.allFinished = allFinished;
        }

        public double getSumQty() {
            return sumQty;
        }

        public void setSumQty(double sumQty) {
            this.sumQty = sumQty;
        }

        public double getSumCheckQty() {
            return sumCheckQty;
        }

        public void setSumCheckQty(double sumCheckQty) {
            this.sumCheckQty = sumCheckQty;
        }

        public double getScanQty() {
            return scanQty;
        }

        public void setScanQty(double scanQty) {
            this.scanQty = scanQty;
        }

        /**
         * Returns the stored list, not a copy, so a caller that adds rows to it changes this
         * summary directly.
         */
        public List<ScanOrderItemDtosBean> getScanOrderItemDtos() {
            return scanOrderItemDtos;
        }

        public void setScanOrderItemDtos(List<ScanOrderItemDtosBean> scanOrderItemDtos) {
            this.scanOrderItemDtos = scanOrderItemDtos;
        }

        public List<ScanMatInfoDtosBean> getScanMatInfoDtos() {
            return scanMatInfoDtos;
        }

        public void setScanMatInfoDtos(List<ScanMatInfoDtosBean> scanMatInfoDtos) {
            this.scanMatInfoDtos = scanMatInfoDtos;
        }

        public List<?> getFinishedDOID() {
            return finishedDOID;
        }

        public void setFinishedDOID(List<?> finishedDOID) {
            this.finishedDOID = finishedDOID;
        }

        /**
         * Row type for scanOrderItemDtos. item is a double, so a value such as 10 is held as 10.0
         * and needs an explicit cast or rounding before use as an int key or index.
         */
        public static class ScanOrderItemDtosBean {
            private String doId;
            private double item;
            /**
             * qty is a double like the totals above and has the same rounding caveat for
             * fractional values.
             */
            private double qty;

            public String getDoId() {
                return doId;
            }

            public void setDoId(String doId) {
                this.doId = doId;
            }

            public double getItem() {
                return item;
            }

            public void setItem(double item) {
                this.item = item;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }
        }

        /**
         * Row type for scanMatInfoDtos. qty and lackqty are separate doubles with no relation
         * enforced. material stays null unless set, so getMaterial().getMaterialName() throws
         * NullPointerException on a row without one.
         */
        public static class ScanMatInfoDtosBean {
            private String custId;
            private double qty;
            private double lackqty;
            private MaterialBean material;

            public String getCustId() {
                return custId;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }

            public double getLackqty() {
                return lackqty;
            }

            public void setLackqty(double lackqty) {
                this.lackqty = lackqty;
            }

            public MaterialBean getMaterial() {
                return material;
            }

            public void setMaterial(MaterialBean material) {
                this.material = material;
            }

            /**
             * Flat record of one material's attributes, stored exactly as given. createTime and
             * modifyTime are Strings with no format checked. volume is a field of its own rather
             * than length times width times height, so a row holding 2, 3, 4 and volume 10 is
             * accepted as is.
             */
            public static class MaterialBean {
                /**
                 * Nothing here requires materialId or partnerId to be present, so a MaterialBean
                 * with both null is valid to this class.
                 */
                private String materialId;
                private String partnerId;
                private String createTime;
                private String creator;
                private String modifier;
                private String modifyTime;
                /**
                 * Both flags are primitive booleans, so a value that was never set reads false and
                 * cannot be told apart from an explicit false.
                 */
                private boolean delflag;
                private boolean groupFlag;
                /**
                 * The name and text fields are independent, and none falls back to another when
                 * null; for example, materialSname is not filled from materialName.
                 */
                private String materialName;
                private String materialSname;
                private String materialEngname;
                private String materialSpecification;
                private String packagerule;
                private String materialBrand;
                private String materialType;
                private String materialUnit;
                private String materialChecksign;
                /**
                 * Measures are primitive doubles: an unset one reads 0.0, the same as a real zero.
                 */
                private double gweight;
                private double nweight;
                private double weightSpecific;
                private double packRedundance;
                /**
                 * The unit codes live in separate String fields beside the numbers. Nothing here
                 * converts a value or checks it against its unit.
                 */
                private String munit;
                private String wunit;
                private double length;
                private double width;
                private double height;
                private double volume;
                private String vunit;
                private String proRecordCode;
                /**
                 * Storage and transport conditions are kept as Strings, so any numeric ranges
                 * inside them are neither parsed nor checked here.
                 */
                private String storTemperature;
                private String storHumidity;
                private String transCondition;
                private String factoryId;
                private String materialtypeName;

                public String getMaterialId() {
                    return materialId;
                }

                public void setMaterialId(String materialId) {
                    this.materialId = materialId;
                }

                public String getPartnerId() {
                    return partnerId;
                }

                public void setPartnerId(String partnerId) {
                    this.partnerId = partnerId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCreator() {
                    return creator;
                }

                public void setCreator(String creator) {
                    this.creator = creator;
                }

                public String getModifier() {
                    return modifier;
                }

                public void setModifier(String modifier) {
                    this.modifier = modifier;
                }

                public String getModifyTime() {
                    return modifyTime;
                }

                public void setModifyTime(String modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public boolean isDelflag() {
                    return delflag;
                }

                public void setDelflag(boolean delflag) {
                    this.delflag = delflag;
                }

                public boolean isGroupFlag() {
                    return groupFlag;
                }

                public void setGroupFlag(boolean groupFlag) {
                    this.groupFlag = groupFlag;
                }

                public String getMaterialName() {
                    return materialName;
                }

                public void setMaterialName(String materialName) {
                    this.materialName = materialName;
                }

                public String getMaterialSname() {
                    return materialSname;
                }

                public void setMaterialSname(String materialSname) {
                    this.materialSname = materialSname;
                }

                public String getMaterialEngname() {
                    return materialEngname;
                }

                public void setMaterialEngname(String materialEngname) {
                    this.materialEngname = materialEngname;
                }

                public String getMaterialSpecification() {
                    return materialSpecification;
                }

                public void setMaterialSpecification(String materialSpecification) {
                    this.materialSpecification = materialSpecification;
                }

                public String getPackagerule() {
                    return packagerule;
                }

                public void setPackagerule(String packagerule) {
                    this.packagerule = packagerule;
                }

                public String getMaterialBrand() {
                    return materialBrand;
                }

                public void setMaterialBrand(String materialBrand) {
                    this.materialBrand = materialBrand;
                }

                public String getMaterialType() {
                    return materialType;
                }

                public void setMaterialType(String materialType) {
                    this.materialType = materialType;
                }

                public String getMaterialUnit() {
                    return materialUnit;
                }

                public void setMaterialUnit(String materialUnit) {
                    this.materialUnit = materialUnit;
                }

                public String getMaterialChecksign() {
                    return materialChecksign;
                }

                public void setMaterialChecksign(String materialChecksign) {
                    this.materialChecksign = materialChecksign;
                }

                public double getGweight() {
                    return gweight;
                }

                public void setGweight(double gweight) {
                    this.gweight = gweight;
                }

                public double getNweight() {
                    return nweight;
                }

                public void setNweight(double nweight) {
                    this.nweight = nweight;
                }

                public double getWeightSpecific() {
                    return weightSpecific;
                }

                public void setWeightSpecific(double weightSpecific) {
                    this.weightSpecific = weightSpecific;
                }

                public double getPackRedundance() {
                    return packRedundance;
                }

                public void setPackRedundance(double packRedundance) {
                    this.packRedundance = packRedundance;
                }

                public String getMunit() {
                    return munit;
                }

                public void setMunit(String munit) {
                    this.munit = munit;
                }

                public String getWunit() {
                    return wunit;
                }

                public void setWunit(String wunit) {
                    this.wunit = wunit;
                }

                public double getLength() {
                    return length;
                }

                public void setLength(double length) {
                    this.length = length;
                }

                public double getWidth() {
                    return width;
                }

                public void setWidth(double width) {
                    this.width = width;
                }

                public double getHeight() {
                    return height;
                }

                public void setHeight(double height) {
                    this.height = height;
                }

                public double getVolume() {
                    return volume;
                }

                public void setVolume(double volume) {
                    this.volume = volume;
                }

                public String getVunit() {
                    return vunit;
                }

                public void setVunit(String vunit) {
                    this.vunit = vunit;
                }

                public String getProRecordCode() {
                    return proRecordCode;
                }

                public void setProRecordCode(String proRecordCode) {
                    this.proRecordCode = proRecordCode;
                }

                public String getStorTemperature() {
                    return storTemperature;
                }

                public void setStorTemperature(String storTemperature) {
                    this.storTemperature = storTemperature;
                }

                public String getStorHumidity() {
                    return storHumidity;
                }

                public void setStorHumidity(String storHumidity) {
                    this.storHumidity = storHumidity;
                }

                public String getTransCondition() {
                    return transCondition;
                }

                public void setTransCondition(String transCondition) {
                    this.transCondition = transCondition;
                }

                public String getFactoryId() {
                    return factoryId;
                }

                public void setFactoryId(String factoryId) {
                    this.factoryId = factoryId;
                }

                public String getMaterialtypeName() {
                    return materialtypeName;
                }

                public void setMaterialtypeName(String materialtypeName) {
                    this.materialtypeName = materialtypeName;
                }
            }
        }
    }

    /**
     * One entry of boxInfo, with every field a String. qty here is text, unlike the double
     * quantities above, so arithmetic on it needs a parse such as Double.parseDouble, which throws
     * NumberFormatException on non-numeric text.
     */
    public static class BoxInfoBean {
        /**
         * No set of allowed values is checked for responseType or for any other field of the
         * entry.
         */
        private String responseType;
        /**
         * boxBarCode and sn are separate Strings. Nothing here ties a serial number to its box
         * code or checks either for uniqueness across entries.
         */
        private String boxBarCode;
        private String model;
        private String sn;
        private String desc;
        private String bom;
        private String contractNo;
        private String qty;
        private String costItem;

        public String getResponseType() {
            return responseType;
        }

        public void setResponseType(String responseType) {
            this.responseType = responseType;
        }

        public String getBom() {
            return bom;
        }

        public void setBom(String bom) {
            this.bom = bom;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getCostItem() {
            return costItem;
        }

        public void setCostItem(String costItem) {
            this.costItem = costItem;
        }

        public String getBoxBarCode() {
            return boxBarCode;
        }

        public void setBoxBarCode(String boxBarCode) {
            this.boxBarCode = boxBarCode;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }
    }
}
